/*
 * Shows the current user's evaluations as a paged list that reloads from page 1 on pull-to-refresh
 * and appends the next page on load-more. onCreate binds the views, sets up the list and fires the
 * first request. init wires the back button and the refresh and load-more listeners, which only
 * change pageNo and then call getData. getData posts the user id and pageNo. One shared callback
 * uses pageNo to decide whether to replace or append rows, shows the rl_pj panel when page 1 comes
 * back empty, and steps pageNo back when a later page is empty or fails.
 */
package com.zj.sjb.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.home.adapter.CommentFragmentAdapter;
import com.zj.sjb.home.beans.CommentFragmentInfo;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.List;

public class EvaluationActivity extends BaseActivity {
    CommentFragmentAdapter adapter;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
   @BindView(R.id.rl_pj)
    LinearLayout rl_pj;
    StringCallback callBack;
    /**
     * Page the next request asks for; it is moved before the request is sent, so the callbacks
     * undo the move when that page yields nothing.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        // Runs before init, which attaches the adapter and listeners to this same view.
        initXRecyclerView(xrv);
        init();
        getData();

    }
        private void init(){
            titleBarView.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            adapter = new CommentFragmentAdapter(context);
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
            xrv.setAdapter(adapter);
            xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onLoadMore() {
                    pageNo++;
                    getData();
                }
            });
    }

    private void getData(){
        // Built once on the first call and reused, so every page request reports to the same
        // handler, which reads the shared pageNo only when the response arrives.
        if(callBack==null){
            callBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the refresh or load-more spinner before the body is parsed, so it stops
                    // even when onResult ends handling early.
                    xrv.autoComplete(pageNo);
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    String dataStr = object.getJSONArray("data").toJSONString();
                    // Rows are cleared only when the page 1 response arrives, so a refresh keeps
                    // the old rows on screen until new data comes back.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<CommentFragmentInfo> lst = JSON.parseArray(dataStr, CommentFragmentInfo.class);
                    if (ListUtil.isEmpty(lst)) {
                        // Example: load-more moves pageNo from 2 to 3; an empty page 3 shows a
                        // toast and sets pageNo back to 2, so the next load-more asks for page 3
                        // again.
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                            pageNo--;
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);

                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    if(rl_pj.getVisibility() == View.VISIBLE){
                        rl_pj.setVisibility(View.GONE);

                    }
                    adapter.addDataList(lst);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    xrv.autoComplete(pageNo);
                    // Undoes the load-more increment on failure; page 1 is left alone so pageNo
                    // never drops below 1.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        OkGo.<String>post("http://203.0.113.10:8081/api/Bs/getEvaluate?sysid=" + UserManager.getInstance().getUserIdStr()+"&currentPage="+pageNo)
                .tag(this)
                .execute(callBack);
    }
}
