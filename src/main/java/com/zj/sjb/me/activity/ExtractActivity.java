/*
 * Shows a paged list of records fetched for the current user, with pull-to-refresh and load-more
 * on an XRecyclerView. onCreate binds views, sets up the adapter and loading listener, then asks
 * for page 1; every fetch goes through getData, which reuses one StringCallback. The callback and
 * the listeners share pageNo: refresh resets it to 1, load-more raises it before the request, and
 * the callback rolls it back when a later page is empty or the request fails. rl_pj is shown only
 * when page 1 comes back empty.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.adapter.FailureFragmentAdapter;
import com.zj.sjb.me.beans.SumFragmentInfo;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.List;

public class ExtractActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    StringCallback callBack;
    FailureFragmentAdapter adapter;

    /**
     * Page being requested, starting at 1; only the loading listener and the callback change it.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        initXRecyclerView(xrv);
        init();
        getData();
    }
    private void init() {

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new FailureFragmentAdapter(context);
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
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
        };
        xrv.setLoadingListener(loadingListener);
    }
    /**
     * 获取数据
     */
    private void getData() {
        // Built on the first call and reused for every later page, so it reads the current pageNo
        // field when each response arrives.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    String body = response.body();
                    LogUtil.e(tag, "===ExtractActivity提现记录===" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult returns true the body is not read further and the list stays
                    // as it was.
                    if (onResult(jsonObject)) return;
                    String data = jsonObject.getJSONArray("data").toJSONString();
                    // Clearing only once page 1 has arrived keeps the old rows on screen until a
                    // refresh succeeds.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<SumFragmentInfo> list = JSON.parseArray(data, SumFragmentInfo.class);
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                            // Steps back so the next load-more asks for the same page again; for
                            // example, an empty page 3 leaves pageNo at 2, and the next scroll
                            // requests 3.
                            pageNo--;
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    if (rl_pj.getVisibility()==View.VISIBLE){
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Page 1 is never rolled back, so pageNo stays at least 1.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // Only the user id and the page number are sent, and the request is tagged with this
        // activity.
        String url = "http://203.0.113.10:8081/api/Bs/getRecordsConsumption?busid=" + UserManager.getInstance().getUserIdStr()+"&currentPage="+pageNo;
        LogUtil.e(tag, "===ExtractActivity提现记录===" + url);
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(callBack);
    }


}
