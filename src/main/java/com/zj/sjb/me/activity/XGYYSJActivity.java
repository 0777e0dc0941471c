/*
 * Edits a merchant's business hours as a start time and an end time. The current value arrives as
 * the "businessHours" extra and is split on a dash into the two text views. Tapping either view
 * opens one shared time picker, and the type field records which view receives the picked time.
 * The title bar's right button checks that both times are set and then posts them, joined as
 * "start-end", with the user id. A successful reply shows a toast and closes the screen.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.Calendar;

public class XGYYSJActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_sj_name_start)
    TextView tv_sj_name_start;
    @BindView(R.id.tv_sj_name_end)
    TextView tv_sj_name_end;
    /**
     * Built once in onCreate and shown for both fields, so it must exist before any click reaches
     * onClick.
     */
    TimePicker picker;
    /**
     * Picker target: 1 writes to the start view and 2 to the end view. It is set just before each
     * show, so the listener always uses the view from the latest tap.
     */
    int type = 1;
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgyysj);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        initTimePicker();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadTime();
            }
        });

        // Example: "08:00-22:00" splits into "08:00" and "22:00". "08:00-" gives one element
        // because trailing empty strings are dropped, so the length check returns and both views
        // keep their layout text. A missing extra gives null, and the NullPointerException from
        // contains lands in the catch, which blanks both views.
        String businessHours = getIntent().getStringExtra("businessHours");
        try {
            if (businessHours.contains("-")) {
                String[] split = businessHours.split("-");
                if (split.length != 2) {
                    return;
                }
                // Example: "-22:00" splits into "" and "22:00", so the empty start is skipped and
                // only the end view is filled.
                if (!StringUtils.isEmpty(split[0])) {
                    tv_sj_name_start.setText(split[0]);
                }
                if (!StringUtils.isEmpty(split[1])) {
                    tv_sj_name_end.setText(split[1]);
                }
            }
        } catch (Exception e) {
            tv_sj_name_start.setText("");
            tv_sj_name_end.setText("");
        }

    }

    @OnClick({R.id.tv_sj_name_end, R.id.tv_sj_name_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sj_name_start:
                type = 1;
                picker.show();
                break;
            case R.id.tv_sj_name_end:
                type = 2;
                picker.show();
                break;
        }
    }

    /**
     * Returns without a request when checkData fails. The callback is created on the first save
     * and reused on later saves.
     */
    private void uploadTime() {
        if (!checkData()) {
            return;

        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);

                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "营业时间设置成功");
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

        // The time goes into the query string exactly as displayed; a start of "08:00" and an end
        // of "22:00" give time=08:00-22:00.
        String url = "http://203.0.113.1:8081/api/Bs/updateBusTime?" +
                "sysid=" + UserManager.getInstance().getUserIdStr() +
                "&time=" + tv_sj_name_start.getText().toString() + "-" + tv_sj_name_end.getText().toString();
        LogUtil.e(tag, "url=========" + url);
        OkGo.<String>post(url)                     // 请求方式和请求url
                .tag(this)               // 请求的 tag, 主要用于取消对应的请求
                .execute(callBack);

    }

    /**
     * Only checks that each view is non-empty, and shows a toast for the first empty one it finds.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(tv_sj_name_start.getText().toString())) {
            ToastUtil.shortshow(context, "开始时间不能为空");
            return false;
        }
        if (StringUtil.isEmpty(tv_sj_name_end.getText().toString())) {
            ToastUtil.shortshow(context, "截止时间不能为空");
            return false;
        }
        return true;

    }

    public void initTimePicker() {
        // Offers hours and minutes from 00:00 to 23:59 and starts at the current clock time.
        picker = new TimePicker(this, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23, 59);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//hour
        int minute = Calendar.getInstance().get(Calendar.MINUTE);//minute
        picker.setSelectedItem(hour, minute);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Values other than 1 or 2 would write nothing, but this screen only ever sets
                // those two values.
                switch (type) {
                    case 1:
                        tv_sj_name_start.setText(hour + ":" + minute);

                        break;
                    case 2:
                        tv_sj_name_end.setText(hour + ":" + minute);

                        break;
                }

            }
        });
    }
}
