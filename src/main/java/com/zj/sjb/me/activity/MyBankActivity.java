/*
 * Lists the user's bank cards in an XRecyclerView, with an extra "add card" entry (itemType 1)
 * that addFooter inserts after every clear and before the fetched cards. The right title text acts
 * as the mode flag. "管理" is normal mode, where tapping a row opens BankCardActivity or
 * AlterActivity. "取消" is management mode, where rows are marked visible, the delete bar shows and
 * row taps are ignored. Cards whose status is 1 are removed with one request carrying their
 * comma-separated ids, and the list is then fetched again.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.adapter.BankCardAdapter;
import com.zj.sjb.me.beans.BankCardInfo;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MyBankActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.ll_removeApp)
    LinearLayout ll_removeApp;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Taken from titleBarView in init. Its text, "管理" or "取消", is the mode state read by the item
     * click handler and by the reload.
     */
    TextView tv_title_right;
    BankCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        initXRecyclerView(xrv);
        init();
        // addFooter must follow init because init creates the adapter; called earlier, adapter
        // would still be null.
        addFooter();
        // onCreate and the first onResume both call getData, so the first show sends two requests;
        // each one rebuilds the whole list through the same callback.
        getData();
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
        tv_title_right = titleBarView.getTv_right();
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering management mode shows the delete bar, hides the adapter footer and sets
                // visible to 1 on every entry, so selection marks appear.
                if (tv_title_right.getText().toString().equals("管理")) {
                    tv_title_right.setText("取消");
                    ll_removeApp.setVisibility(View.VISIBLE);
                    //底部
                    adapter.setFooterVisible(false);
                    adapter.notifyDataSetChanged();
                    if (!ListUtil.isEmpty(adapter.getList())) {
                        for (BankCardInfo info : adapter.getList()) {
                            info.setVisible(1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Leaving management mode also resets every status to 0, so a selection cannot
                    // carry over into the next management session.
                    tv_title_right.setText("管理");
                    ll_removeApp.setVisibility(View.GONE);
                    //底部
                    adapter.setFooterVisible(true);
                    adapter.notifyDataSetChanged();
                    if (!ListUtil.isEmpty(adapter.getList())) {
                        for (BankCardInfo info : adapter.getList()) {
                            info.setVisible(0);
                            info.setStatus(0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        adapter = new BankCardAdapter(context);
        xrv.setAdapter(adapter);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The reported position is shifted down by one before the list is indexed, so a
                // reported 1 reads list item 0.
                position -= 1;
                // In management mode, row taps do nothing; only the status icon and the bottom bar
                // react.
                if (tv_title_right.getText().toString().equals("取消")) {
                    return;
                }
                BankCardInfo info = adapter.getList().get(position);
                // item type 1 is the "add card" footer
                if (info.getItemType() == 1) {
                    startActivity(new Intent(context, BankCardActivity.class));
                } else {
                    Intent intent = new Intent(context, AlterActivity.class);
                    Bundle bundle = new Bundle();
                    // The card's id is stored in the id field and also passed to AlterActivity as
                    // the "id" extra.
                    id = info.getId();
                    bundle.putInt("id", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int action) {
                BankCardInfo info = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_status:
                        // Toggles the row between unselected (0) and selected (1); btn_delete
                        // later collects the rows that are 1.
                        if (info.getStatus() == 0) {
                            info.setStatus(1);
                        } else {
                            info.setStatus(0);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * The add entry carries no id; deleteData only considers itemType 0, so this entry is never
     * sent for deletion even when it is marked selected.
     */
    private void addFooter() {
        BankCardInfo footer = new BankCardInfo();
        footer.setItemType(1);
        adapter.addData(footer);
    }

    @OnClick({R.id.select_all, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                // select_all sets status 1 on every entry, including the add entry; the itemType
                // check in deleteData keeps that entry out of the request.
                if (!ListUtil.isEmpty(adapter.getList())) {
                    for (BankCardInfo info : adapter.getList()) {
                        info.setStatus(1);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_delete:
                deleteData();
                break;
        }
    }

    /**
     * Created lazily and shared by every reload, whether it comes from onCreate, onResume or a
     * successful delete.
     */
    StringCallback callBack;
    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject json = JSON.parseObject(body);
                    if (onResult(json)) {
                        return;
                    }
                    JSONArray array = json.getJSONArray("data");
                    // The "data" array is re-serialized and mapped onto BankCardInfo objects.
                    List<BankCardInfo> list = JSON.parseArray(array.toJSONString(), BankCardInfo.class);
                    // With no cards, the list is rebuilt to hold only the add entry, and the
                    // management-mode marking below is skipped.
                    if (ListUtil.isEmpty(list)) {
                        adapter.clear();
                        addFooter();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // When a reload arrives in management mode, the new cards get visible 1 so
                    // their marks stay shown; their status comes from the server data, so earlier
                    // selections are not restored.
                    if (tv_title_right.getText().toString().equals("取消")) {
                        for (BankCardInfo info : list) {
                            info.setVisible(1);
                        }
                    }
                    // Clearing first, then adding the add entry, then the cards keeps the add
                    // entry ahead of the cards and prevents duplicates across repeated reloads.
                    adapter.clear();
                    addFooter();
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
        String url = "http://203.0.113.10:8081/api/bankcard/getBusBankById?busId=" +
                UserManager.getInstance().getUserIdStr();
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }
    StringCallback deleteCallBack;
    int id;
    // deletes the selected cards, ids sent as a comma-separated list
    private void deleteData() {
        // Created once and reused; on success it shows a toast and reloads the list.
        if (deleteCallBack == null) {
            deleteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject json = JSON.parseObject(body);
                    if (onResult(json, true)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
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
        // The list normally holds at least the add entry, so this return only applies before
        // addFooter has run.
        if (ListUtil.isEmpty(adapter.getList())) return;
        // Collects the ids of real cards (itemType 0) that are selected (status 1); when none are
        // selected, the id parameter is sent empty.
        List<Integer> list = new ArrayList<>();
        for (BankCardInfo info : adapter.getList()) {
            if (info.getItemType() == 0
                    && info.getStatus() == 1)
                list.add(info.getId());
        }
        // List.toString gives "[3, 7]"; removing the brackets and spaces turns it into "3,7" for
        // the id parameter.
        String url = "http://203.0.113.10:8081/api/bankcard/deleteUserBankById?" +
                "id=" + (list.toString()
                .replace("[", "")
                .replace("]", "")
                .replaceAll(" ", ""));
        LogUtil.e(tag, url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(deleteCallBack);
    }
}
