/*
 * Shows a shop's customer spending for a chosen period: totals at the top and a paged list below.
 * getData posts the shop id, page and period; one shared StringCallback fills the totals and
 * either replaces the list on page 1 or appends later pages. Pull-to-refresh and the period popup
 * reset pageNo to 1. Load-more raises pageNo before the request and steps it back when that page
 * comes back empty or fails. The view, list setup and first request happen only on the first
 * onCreateView.
 */
package com.zj.sjb.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseFragment;
import com.zj.sjb.data.beans.DataFragmentInfo;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.adapter.CKYHXFJLActivityAdapter;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;

import java.util.List;

/**
 * 数据: 所选时段的客户消费
 */
public class DataFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.time_slot)
    LinearLayout time_slot;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_user_monetary)
    TextView tv_user_monetary;
    @BindView(R.id.tv_performance_fee)
    TextView tv_performance_fee;
    @BindView(R.id.performance_fee)
    TextView performance_fee;

    /**
     * Number of the page requested last, counted from 1. The callback reads it when the reply
     * arrives.
     */
    private int pageNo = 1;
    CKYHXFJLActivityAdapter adapter;
    StringCallback callBack;
    /**
     * One of the dates keys, sent as the period. It starts as today to match the first popup
     * entry.
     */
    String date = "today";
    /**
     * Matches the popup labels by index, so both arrays must keep the same order and length.
     */
    final String[] dates = {"today", "yesterday", "week", "month", "lastmonth", "quarter", "year"};
    AttachListPopupView popup;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Because rootView is kept, coming back to this fragment reuses the view and does not send
        // the request again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_data, container, false);
            ButterKnife.bind(this, rootView);
            initXRecyclerView(xrv);
            init();
            getData();
        }
        return rootView;
    }

    private void init() {
        adapter = new CKYHXFJLActivityAdapter(context);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so the reply handler sees a page above 1 and appends.
                pageNo++;
                getData();
            }
        });
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(time_slot)
                .asAttachList(new String[]{"今天", "昨天", "本周", "本月", "上月", "本季度", "今年"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tv_today.setText(text);
                                // The clicked position indexes dates; for example position 2 sends
                                // "week".
                                date = dates[position];
                                // Resets to page 1 so the reply replaces the list for the new
                                // period.
                                pageNo = 1;
                                getData();
                            }
                        });
        time_slot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    private void getData() {
        // Created once and reused for every request. It reads pageNo when the reply arrives, not
        // when the request was sent.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Runs before the reply check, so it happens on every successful response,
                    // including ones that report an error code.
                    xrv.autoComplete(pageNo);
                    JSONObject responseJson = JSON.parseObject(response.body());
                    // On a failure reply the message is shown, and the totals and list keep their
                    // previous values.
                    if (onResult(responseJson)) {
                        return;
                    }
                    JSONObject jsonObject = responseJson.getJSONObject("data");
                    // String concatenation prints Java's double form; for example 100 shows as
                    // "100.0" and 12.5 as "12.5".
                    tv_user_monetary.setText("" + jsonObject.getDouble("sum"));
                    tv_performance_fee.setText("" + jsonObject.getDouble("rate"));
                    tv_count.setText("" + jsonObject.getIntValue("count"));
                    performance_fee.setText(jsonObject.getString("ratename"));
                    // The array is written back to text and parsed again into beans.
                    List<DataFragmentInfo> newData = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), DataFragmentInfo.class);
                    // Page 1 replaces the list; later pages add to it.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    if (!ListUtil.isEmpty(newData)) {
                        adapter.addDataList(newData);
                    } else if (pageNo > 1) {
                        ToastUtil.shortshow(context, R.string.tip_nothing);
                        pageNo--;
                    }
                    // Needed because the adapter's data methods do not notify.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    xrv.autoComplete(pageNo);
                    // A failed later page is rolled back; page 1 stays 1.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // The shop id comes from UserManager, and page and period come from the fields, all passed
        // as query parameters.
        String url = "http://203.0.113.1:8081/api/Bs/getUserByBusConsumption?busid=" + UserManager.getInstance().getUserIdStr() + "&currentPage=" + pageNo + "&date=" + date;
        // Tagged with this fragment, so OkGo's cancelTag on the fragment reaches these requests.
        OkGo.<String>post(url).tag(this).execute(callBack);
    }
}
