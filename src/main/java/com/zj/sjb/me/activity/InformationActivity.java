/*
 * Shows the current user's messages as a paged list. Pull-to-refresh reloads page 1, load-more
 * fetches the next page, and a long press offers deletion through a confirm dialog. pageNo is the
 * shared cursor: the listeners change it before calling getData, and the response handler steps it
 * back when a later page comes back empty or fails. A confirmed delete posts the chosen row's id
 * and, on success, reloads from page 1. rl_pj is shown when page 1 is empty and hidden once items
 * arrive.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.zj.sjb.me.adapter.InformationAdapter;
import com.zj.sjb.me.beans.InformationActivityInfo;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.List;

/***
 * 信息中心
 */
public class InformationActivity extends BaseActivity {


    @BindView(R.id.titleView)
    TitleBarView titleView;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        initXRecyclerView(xrv);
        // The dialog is built before data loads, so it exists by the time a row can be
        // long-pressed.
        initDialog();

        init();
        getData();
    }

    InformationAdapter adapter;
    /**
     * Row chosen by the latest long press; the dialog's delete action reads its id.
     */
    InformationActivityInfo info;

    private void init() {

        titleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new InformationAdapter(this);
        adapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The listener's position is one ahead of the adapter index, so position 3 reads
                // item 2.
                info = adapter.getItem(position - 1);
                dialog.show();
            }
        });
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

    MaterialDialog dialog;

    /**
     * autoDismiss(false) leaves closing to onAny, which dismisses for every button but deletes
     * only on the positive one.
     */
    public void initDialog() {
        dialog = new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("确定删除该消息?")
                .positiveText("删除")
                .negativeText("取消")

                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            deleteMessage(info.getId());

                        }
                    }
                })
                .build();
    }

    /**
     * One-based page cursor, sent as currentPage.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    StringCallback callBack;

    private void getData() {

        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    String resp = response.body();
                    LogUtil.e(tag, "resp=" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    String dataJson = jsonObject.getJSONArray("data").toJSONString();
                    // Page 1 replaces the list, so the adapter is cleared before the new rows are
                    // parsed; later pages append.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<InformationActivityInfo> list = JSON.parseArray(dataJson, InformationActivityInfo.class);
                    // At pageNo 3, an empty page shows a toast and sets pageNo back to 2, so the
                    // next load-more asks for page 3 again. On page 1 the adapter was already
                    // cleared, so the list shows empty with rl_pj visible.
                    if (ListUtil.isEmpty(list)) {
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
                    if (rl_pj.getVisibility() == View.VISIBLE) {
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
                    // A failure on page 4 sets pageNo to 3, so a retry asks for page 4 again. Page
                    // 1 stays at 1.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // sysid ties the request to the user id held by UserManager.
        String sysid = UserManager.getInstance().getUserIdStr();
        String url = "http://203.0.113.1:8081/api/Bs/getMessage?currentPage=" + pageNo + "&sysid=" + sysid;
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }


    StringCallback deleteCallBack;

    /**
     * Uses one lazily built callback for every delete.
     */
    private void deleteMessage(int id) {

        if (deleteCallBack == null) {
            deleteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    // Resetting to page 1 makes getData clear the adapter before adding fresh
                    // rows, so the deleted message disappears.
                    pageNo = 1;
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

        String url = "http://203.0.113.1:8081/api/Bs/delMessage?id=" + id;
        OkGo.<String>post(url)
                .tag(this)
                .execute(deleteCallBack);
    }
}
