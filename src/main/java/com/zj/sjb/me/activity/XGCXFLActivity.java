/*
 * Fetches the list of kinds from busKindAll into an XRecyclerView. When an item is tapped, it
 * posts that item's id together with the current user id to updateKind. If onResult accepts the
 * reply, a toast is shown and the screen closes. onCreate binds the views, prepares the list, and
 * builds the adapter and its listener in init before it calls getData, so the adapter exists
 * before any response can reach it. Paging and pull-to-refresh are both switched off, and pageNo
 * is never changed, so the single load always replaces the list.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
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

public class XGCXFLActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;


    /**
     * Stays 1 in this class. Each successful load therefore clears the adapter first and never
     * shows the "nothing more" toast.
     */
    int pageNo = 1;

    /**
     * Each callback is created on first use and then reused for later requests of the same kind.
     */
    StringCallback getCallBack;
    StringCallback uploadCallBack;
    CXFlActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgcxfl);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        initXRecyclerViewWithGrid(xrv, 3);
        init();
        // Called after init so that getCallBack never finds adapter unset.
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new CXFlActivityAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener's position is shifted down by one before the item lookup. For
                // example, a reported position of 1 reads item 0.
                position = position - 1;
                LogUtil.e(tag, "position=" + position);
                CXFLInfo info = adapter.getItem(position);
                int kindid = info.getId();
                uploadData(kindid);
            }
        });
        xrv.setAdapter(adapter);
        // With load-more and pull-refresh both off, getData runs only once, from onCreate.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
    }

    private void getData() {
        if (getCallBack == null) {
            getCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    JSONObject jsonObject = JSON.parseObject(json);
                    // A true result from onResult ends handling here before the data array is
                    // read.
                    if (onResult(jsonObject)) {
                        return;
                    }

                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    // The array is re-serialised and then parsed again with CXFLInfo.class, which
                    // turns each JSON object into a bean.
                    String dataStr = dataArray.toJSONString();

                    List<CXFLInfo> list = JSON.parseArray(dataStr, CXFLInfo.class);
                    // On the first page, the old items are removed before the new ones are added,
                    // so a reload does not duplicate entries.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty result still notifies the adapter so that a cleared list is
                    // redrawn. The toast applies only to pages after the first.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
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

        // This POST carries no parameters; the same list is requested for every user.
        String getUrl = "http://203.0.113.10:8081/api/Bs/busKindAll";
        OkGo.<String>post(getUrl)
                .tag(this)
                .execute(getCallBack);
    }

    private void uploadData(int kindid) {
        if (uploadCallBack == null) {
            uploadCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    LogUtil.e(tag, json);
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "修改成功");
                    // Closes the screen only after the server has accepted the change. A rejected
                    // or failed request leaves the user on the list.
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

        // The current user id is sent as busid, together with the tapped item's id.
        String userid = UserManager.getInstance().getUserIdStr();

        String url = "http://203.0.113.10:8081/api/Bs/updateKind";
        HttpParams params = new HttpParams();
        params.put("busid", userid);
        params.put("kindid", kindid);
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(uploadCallBack);
    }
}
