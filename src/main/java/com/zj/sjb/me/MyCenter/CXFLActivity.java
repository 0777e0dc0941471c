/*
 * Shows the store categories in a three-column grid and saves the one the user taps. onCreate
 * binds the views and sets up the grid and the tap handler, then getData posts to the category
 * endpoint and fills the adapter from the response's "data" array. A tap maps the clicked position
 * to an adapter item. uploadData then posts that item's id with the current user id, and on
 * success the screen closes. Pull-to-refresh and load-more are switched off, so the list is loaded
 * only from onCreate.
 */
package com.zj.sjb.me.MyCenter;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.adapter.CXFlActivityAdapter;
import com.zj.sjb.me.beans.CXFLInfo;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.List;

/**
 * 商家分类选择
 */
public class CXFLActivity extends BaseActivity {

    /**
     * Created in init and shared by the tap handler, which reads items from it, and the list
     * callback, which clears and fills it.
     */
    CXFlActivityAdapter adapter;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Read by the list callback: at 1 the adapter is cleared before items are added, and above 1
     * an empty result also shows the tip_nothing toast.
     */
    int pageNo = 1;
    /**
     * Each callback is built on first use and then reused for every later request of the same
     * kind.
     */
    StringCallback getCallBack,uploadCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cxfl);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        initXRecyclerViewWithGrid(xrv, 3);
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
        adapter=new CXFlActivityAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The reported position is one higher than the adapter index, so a reported 1
                // reads item 0; skipping this would pick the next category or run past the end on
                // the last one.
                position--;
                LogUtil.e(tag,"posi="+position);
                CXFLInfo info=adapter.getItem(position);
                // Only the tapped category's id goes to the server; the user id is added in
                // uploadData.
                uploadData(info.getId());
            }
        });
        xrv.setAdapter(adapter);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Building the callback only when it is null keeps a single instance across repeated
        // loads.
        if (getCallBack == null) {
            getCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    JSONObject jsonObject = JSON.parseObject(result);
                    // When onResult returns true the response is taken as handled, and the list is
                    // left untouched.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Expects a "data" array in the JSON; it is turned back into text and parsed
                    // into CXFLInfo objects.
                    String dataJson = jsonObject.getJSONArray("data").toJSONString();
                    List<CXFLInfo> list = JSON.parseArray(dataJson, CXFLInfo.class);
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty or null list still completes the loading state and refreshes the
                    // adapter, so a cleared adapter shows as empty.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.autoComplete(pageNo);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Tagging the request with the activity lets OkGo cancel every request carrying this tag
        // as a group.
        PostRequest request = OkGo.post("http://203.0.113.10:8081/api/Bs/busKindAll")
                .tag(this);
        request.execute(getCallBack);
    }

    /**
     * 上传数据
     * @param id
     */
    private void uploadData(int id) {
        if (uploadCallBack == null) {
            uploadCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "选择成功");
                    // The screen closes only after the server accepts the choice; an onResult
                    // rejection keeps it open.
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The user id string is sent as busid and the category id as kindid.
        String userid = UserManager.getInstance().getUserIdStr();
        HttpParams params=new HttpParams();
        params.put("busid",userid);
        params.put("kindid",id);
        PostRequest request = OkGo.post("http://203.0.113.10:8081/api/Bs/updateKind")
                .tag(this).params(params);
        request.execute(uploadCallBack);
    }

}
