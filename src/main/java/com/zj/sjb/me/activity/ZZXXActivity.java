/*
 * Shows the current user's ZZXXInfo records in a list and opens AmendActivity for a tapped row.
 * onCreate sets the layout, binds views with ButterKnife, sets up the system bar and the list, and
 * runs init, which wires the back button and the row click handler. onResume calls getData, so the
 * list is fetched again every time the screen comes back to the foreground. A single
 * StringCallback is created lazily and reused for each request. On success it replaces the adapter
 * contents with the parsed "data" array; on failure it shows a network error toast.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.adapter.ZZXXAdapter;
import com.zj.sjb.me.beans.ZZXXInfo;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.List;

public class ZZXXActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    ZZXXAdapter adapter;
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzxx);
        // Binding must follow setContentView so that titleBarView and xrv resolve from the
        // inflated layout, because initXRecyclerView and init both use them straight away.
        ButterKnife.bind(this);
        initSystemBar(true, false);
        initXRecyclerView(xrv);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new ZZXXAdapter(ZZXXActivity.this);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // The click position indexes the adapter's list directly, and only the row's sign
                // is passed on, under the key "sign", for AmendActivity to read.
                ZZXXInfo zzxxInfo = adapter.getList().get(position);
                int sign = zzxxInfo.getSign();

                Intent intent = new Intent(context, AmendActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("sign", sign);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);
        // Paging and pull-to-refresh are both switched off, so the list changes only when getData
        // runs from onResume.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
    }



    private void getData() {
        // The callback is kept in the field after the first call, so later onResume calls reuse
        // the same object instead of building a new one.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    // When onResult returns true, processing stops before clear, so the rows from
                    // the previous load stay on screen.
                    if (onResult(jsonObject)) return;

                    // Clearing first makes each successful response replace the list rather than
                    // append to it, so returning to the screen repeatedly does not duplicate rows.
                    adapter.clear();
                    List<ZZXXInfo> list = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), ZZXXInfo.class);

                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The user id goes into the busid query parameter, and tagging the request with this
        // activity groups it for OkGo's cancel-by-tag.
        OkGo.<String>post("http://203.0.113.10:8081/api/Bs/busid?busid=" + UserManager.getInstance().getUserIdStr())
                .tag(this)
                .execute(callBack);
    }
}
