/*
 * Lists the user's saved bank cards from the server and, when one is tapped, posts that card's id
 * as the user's chosen card, then closes. onCreate runs init, which builds the adapter, sets the
 * click handler and turns off both pull-to-refresh and load-more. It then sets up the list through
 * BaseActivity and calls getData once. The item click writes the card id into the shared id field
 * before calling UpData, which reads it into its URL.
 */
package com.zj.sjb.me.activity;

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
import com.zj.sjb.me.adapter.BankSelectAdapter;
import com.zj.sjb.me.beans.BankCardInfo;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.List;

public class BankSelectActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    BankSelectAdapter adapter;

    StringCallback callBack;

    /**
     * Id of the tapped card, written by the item click just before UpData reads it.
     */
    int id;

    /**
     * Kept separate from the list callback because its reply handling differs: it closes the
     * screen instead of filling the list.
     */
    StringCallback selectCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_select);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        initXRecyclerView(xrv);
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new BankSelectAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The click position is shifted down by one before indexing the adapter's list, so
                // pos 1 picks the first card.
                BankCardInfo info = adapter.getList().get(pos - 1);
                id = info.getId();
                UpData();
            }
        });
        xrv.setAdapter(adapter);

        // With both gestures off, the list is loaded only once, by the getData call in onCreate.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, result);
                    JSONObject json = JSON.parseObject(result);
                    // When BaseActivity's onResult returns true, the handler stops before touching
                    // the list, so the list keeps its current rows.
                    if (onResult(json))
                        return;
                    // 获取数据
                    String arrStr = json.getJSONArray("data").toJSONString();
                    // The adapter is emptied before the new array is added, so a load replaces the
                    // rows instead of appending to them.
                    adapter.clear();
                    List<BankCardInfo> arr = JSON.parseArray(arrStr, BankCardInfo.class);
                    if (ListUtil.isEmpty(arr))
                        return;
                    adapter.addDataList(arr);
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
        String uid = UserManager.getInstance().getUserIdStr();
        // The user id goes in the query string as busId, and the POST carries no body.
        OkGo.<String>post("http://203.0.113.1:8081/api/bankcard/getBusBankById" + "?busId=" + uid)//
                .tag(this)//
                .execute(callBack);
    }

    private void UpData() {
        if (selectCallBack == null) {
            selectCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, "=====url====" + result);
                    JSONObject json = JSON.parseObject(result);
                    if (onResult(json))
                        return;
                    ToastUtil.shortshow(context, "选择成功");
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
        String uid = UserManager.getInstance().getUserIdStr();
        // The selected card is identified by the id field set from the tapped row.
        String url = "http://203.0.113.1:8081/api/bankcard/getBusBankCard" + "?busid=" + uid + "&bankId=" + id;

        LogUtil.e(tag,"=====url====" + url);
        OkGo.<String>post(url)//
                .tag(this)//
                .execute(selectCallBack);
    }

}
