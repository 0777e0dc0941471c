/*
 * Shows a paged list of customer consumption records, with a summary header, for a chosen time
 * range. onCreate sets up the list, then the header, then the range popup, and then loads page 1.
 * The refresh, load-more and popup handlers all lead into getData, which posts the current pageNo
 * and date. One shared callback fills the header totals. It then replaces the rows on page 1 or
 * appends them on later pages, and steps pageNo back when a later page is empty or fails.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.data.beans.DataFragmentInfo;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.adapter.CKYHXFJLActivityAdapter;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;

import java.util.List;

/**
 * 客户消费记录
 */
public class KHXFJLActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Only the list is bound through ButterKnife. These views live in the separately inflated
     * header layout, and initHeadView looks them up there.
     */
    ImageView img_back;
    LinearLayout time_slot;
    TextView tv_today;
    TextView tv_count;
    TextView tv_user_monetary;
    TextView tv_performance_fee;
    TextView performance_fee;

    /**
     * A 1-based page sent as currentPage. Refresh and range changes reset it to 1, and load more
     * advances it.
     */
    private int pageNo=1;
    private int pageSize=15;
    private View headView;
    CKYHXFJLActivityAdapter adapter;
    /**
     * Created on the first getData and reused for every request. It reads pageNo when the response
     * arrives, not when the request was sent.
     */
    StringCallback callBack;
    /**
     * The range key sent as the date parameter. It starts at today, and initPopup replaces it with
     * one of its keys.
     */
    String date="today";
    AttachListPopupView popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khxfjl);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        initXRecyclerView(xrv);
        init();
        // initHeadView must run before initPopup, because the popup anchors to time_slot. It must
        // also run before getData, whose callback writes into the header TextViews.
        initHeadView();
        initPopup();
        getData();
    }

    private void init() {
        adapter = new CKYHXFJLActivityAdapter(context);
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                getData();
            }
            @Override
            public void onLoadMore() {
                // Advanced before the request. The callback steps it back when the page is empty
                // or fails, so the next load more asks for the same page again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }


    /** 初始化头部视图 */
    private void initHeadView() {
        //点击监听
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id){
                    case R.id.img_back:
                        finish();
                        break;
                    case R.id.time_slot:
                        popup.show();
                        break;
                }
            }
        };

        headView = getLayoutInflater().inflate(R.layout.layout_head_view_ckyhxfjl, null);
        img_back=headView.findViewById(R.id.img_back);
        img_back.setOnClickListener(onClickListener);
        time_slot=headView.findViewById(R.id.time_slot);
        time_slot.setOnClickListener(onClickListener);
        tv_today=headView.findViewById(R.id.tv_today);
        tv_count=headView.findViewById(R.id.tv_count);
        tv_user_monetary=headView.findViewById(R.id.tv_user_monetary);
        tv_performance_fee=headView.findViewById(R.id.tv_performance_fee);
        performance_fee=headView.findViewById(R.id.performance_fee);

        // Inflating with no parent leaves the header without layout params, so full width and
        // wrap-content height are set here before it becomes the list header.
        int width = AbsListView.LayoutParams.MATCH_PARENT;
        int height = AbsListView.LayoutParams.WRAP_CONTENT;
        headView.setLayoutParams(new AbsListView.LayoutParams(width, height));
        xrv.addHeaderView(headView);
    }


    public void initPopup() {
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(time_slot)
                .asAttachList(new String[]{"今天", "昨天", "本周","本月","上月","本季度","今年"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tv_today.setText(text);
                                // A new range always restarts at page 1. For example, picking 上月
                                // (position 4) sends currentPage=1 and date=lastmonth, and the
                                // callback then clears the old rows.
                                pageNo=1;
                                switch (position){
                                    case 0:
                                        date="today";
                                        tv_today.setText("今天");
                                        break;
                                    case 1:
                                        date="yesterday";
                                        tv_today.setText("昨天");
                                        break;
                                    case 2:
                                        date="week";
                                        tv_today.setText("本周");
                                        break;
                                    case 3:
                                        date="month";
                                        tv_today.setText("本月");
                                        break;
                                    case 4:
                                        date="lastmonth";
                                        tv_today.setText("上月");
                                        break;
                                    case 5:
                                        date="quarter";
                                        tv_today.setText("本季度");
                                        break;
                                    case 6:
                                        date="year";
                                        tv_today.setText("今年");
                                        break;
                                }
                                getData();
                            }
                        });
        popup.setTextColor(getResources().getColor(R.color.blue_5));
    }

    private void getData(){
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the refresh or load-more spinner before parsing, so it stops even when
                    // onResult rejects the response.
                    xrv.autoComplete(pageNo);
                    JSONObject responseJson = JSON.parseObject(response.body());
                    // When onResult returns true, nothing below runs, and both the header and the
                    // rows keep their previous values.
                    if (onResult(responseJson)) {
                        return;
                    }
                    // The header totals come from the sum, rate, count and ratename fields of the
                    // data object.
                    JSONObject jsonObject = responseJson.getJSONObject("data");
                    Double sum=jsonObject.getDouble("sum");
                    tv_user_monetary.setText(""+sum);
                    Double rate=jsonObject.getDouble("rate");
                    tv_performance_fee.setText(""+rate);
                    int count=jsonObject.getIntValue("count");
                    tv_count.setText(""+count);
                    String ratename=jsonObject.getString("ratename");
                    performance_fee.setText(ratename);

                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    List<DataFragmentInfo> newData = JSON.parseArray(jsonArray.toJSONString(), DataFragmentInfo.class);
                    // Clearing only after a successful page-1 response keeps the old rows visible
                    // while a refresh or range change is still in flight.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // Example: if page 3 comes back empty, a toast is shown and pageNo returns to
                    // 2. If page 1 comes back empty, the list stays cleared and no toast is shown.
                    if (ListUtil.isEmpty(newData)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                            pageNo--;
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.addDataList(newData);
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    xrv.autoComplete(pageNo);
                    // Rolls back a failed load more so that a retry asks for the same page. A
                    // failed page 1 keeps pageNo at 1 and leaves the existing rows.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // Sends the business user id from UserManager, the page and the range key as query
        // parameters.
        final String url = "http://203.0.113.1:8081/api/Bs/getUserByBusConsumption?busid=" + UserManager.getInstance().getUserIdStr()+"&currentPage="+pageNo+"&date="+date;
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }
}
