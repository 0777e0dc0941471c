/*
 * Shows the current user's other audit images in a list and lets the user open one in
 * QtAmendActivity or delete it. onResume calls getData every time, and getData replaces the
 * adapter contents with the parsed data array. A long press stores the pressed item in info and
 * shows a confirm dialog. The dialog's positive button deletes that item's id on the server, and a
 * successful delete calls getData again. A view click inside a row starts QtAmendActivity with the
 * row's id.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.zj.sjb.me.adapter.QTPZAdapter;
import com.zj.sjb.me.beans.ZZXXInfo;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.List;

/**
 * 其他配置信息
 */
public class QTPZActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Created in init and shared by both item listeners and the load callback.
     */
    QTPZAdapter adapter;

    /**
     * Built once in initDialog and reused for every long press.
     */
    MaterialDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qtpz);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        initXRecyclerView(xrv);
        // initDialog runs before init so that dialog already exists when the first long press
        // calls dialog.show().
        initDialog();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again after returning from
        // QtAmendActivity.
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new QTPZAdapter(this);
        adapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                //长按弹出
                info = adapter.getItem(position-1);
                dialog.show();
            }
        });
        //编辑
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewTag) {
                // The id goes into the "id" extra, which QtAmendActivity reads in its init.
                int id = adapter.getItem(position).getId();
                Intent intent = new Intent(context, QtAmendActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
    }

    private void getData() {
        // The callback is created on the first load and reused by every later getData call.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObj = JSON.parseObject(response.body());
                    // When onResult returns true, handling stops here and the current list is left
                    // as it is.
                    if (onResult(jsonObj)) {
                        return;
                    }
                    //清空
                    adapter.clear();
                    // The "data" array is serialised back to text so fastjson can map each element
                    // to a ZZXXInfo.
                    List<ZZXXInfo> list = JSON.parseArray(jsonObj.getJSONArray("data").toJSONString(), ZZXXInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // On failure the error is logged and a toast is shown, and the list is not
                    // changed.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // busid is the current user's id as a string, so the server returns only that user's
        // images.
        String url = "http://203.0.113.1:8081/api/Bs/queryBusAuditImg?busid=" + UserManager.getInstance().getUserIdStr();
        OkGo.<String>post(url).tag(this).execute(callBack);
    }

    public void initDialog() {
        // autoDismiss(false) leaves closing to the onAny callback, which dismisses for either
        // button and deletes only on the positive one.
        dialog = new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("确定删除该图片?")
                .positiveText("删除")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            //开始删除
                            deleteImageData(info.getId());
                        }
                    }
                })
                .build();
    }

    StringCallback callBack;

    /**
     * Set by the long-press listener and read when the delete is confirmed; it holds the last item
     * that was pressed.
     */
    ZZXXInfo info;


    /**
     * Created on the first delete and reused afterwards, like callBack.
     */
    StringCallback deleteCallBack;

    private void deleteImageData(int id) {
        if (deleteCallBack == null) {
            deleteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObj = JSON.parseObject(response.body());
                    if (onResult(jsonObj)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    // After a successful delete the list is loaded again, so the removed image
                    // disappears.
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "http://203.0.113.1:8081/api/Bs/delElseAuditImg?id=" + id;
        OkGo.<String>post(url).tag(this).execute(deleteCallBack);
    }

}
