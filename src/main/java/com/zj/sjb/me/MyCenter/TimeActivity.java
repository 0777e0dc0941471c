/*
 * Lets the user pick an opening time and a closing time, plus a free-text value, and posts all
 * three to the server in one request. One TimePicker serves both time fields. Clicking either
 * field stores which one in type and shows the picker, and the pick listener writes "hour:minute"
 * into the field that type selects. The title bar's right button runs checkData. If both times are
 * set, getData joins them as "start-end" and sends them with the user id and the edit text. A
 * successful reply shows a toast and closes the screen.
 */
package com.zj.sjb.me.MyCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;

import java.util.Calendar;

public class TimeActivity extends BaseActivity {

    @BindView(R.id.title_lefter)
    ImageView title_lefter;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.et_notice_11)
    EditText et_notice_11;
    @BindView(R.id.tv_yysj)
    TextView tv_yysj;
    @BindView(R.id.tv_jzsj)
    TextView tv_jzsj;
    /**
     * Created in initTimePicker during onCreate; onClick calls show() on it without a null check.
     */
    TimePicker picker;
    /**
     * Chooses which field the next pick fills: 1 fills tv_yysj and 2 fills tv_jzsj. It must be set
     * before picker.show(), because the listener reads it only when a time is picked.
     */
    int type=1;


    @OnClick({R.id.tv_yysj, R.id.tv_jzsj})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_yysj:
                type=1;
                picker.show();
                break;
            case R.id.tv_jzsj:
                type=2;
                picker.show();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        ButterKnife.bind(this);
        initSystemBar(true,false);
        init();
        // Runs after ButterKnife.bind, so the pick listener can write into the bound text views.
        initTimePicker();



    }

    public void init(){
        title_lefter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getData();

            }
        });
    }

    /**
     * Created on the first submit and reused by every later request.
     */
    StringCallback callBack;
    /**
     * 网络获取设置营业时间
     */
    private void getData() {
        // Stops before any request while either time is still empty; checkData has already shown
        // the reason.
        if(!checkData()){
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult returns true the handler stops here, with no success toast and
                    // no finish().
                    if (onResult(jsonObject)) return;
                    ToastUtil.shortshow(context,"时间设置成功");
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

        String userIdStr = UserManager.getInstance().getUserIdStr();
        String yysj = tv_yysj.getText().toString();
        String jzsj = tv_jzsj.getText().toString();
        // Example: tv_yysj "08:30" and tv_jzsj "22:00" give "08:30-22:00". Nothing here checks
        // that the start comes before the end.
        String time=yysj+"-"+jzsj;
        String notice = et_notice_11.getText().toString();
        HttpParams params = new HttpParams();
        params.put("sysid",userIdStr);
        params.put("time",time);
        // The text from et_notice_11 is sent under the key "type"; it has nothing to do with the
        // type field that steers the picker.
        params.put("type",notice);
        String url="http://203.0.113.1:8081/api/Bs/updateTimeAndtype";
        LogUtil.e(tag,"url========="+url);
        PostRequest request = OkGo.post(url);
        // Tags the request with this activity so OkGo can look it up by that tag.
        request.tag(this);
        request.params(params);
        request.execute(callBack);
    }

    /**
     * Returns true only when both time fields hold text. Otherwise it shows a toast naming the
     * first empty field, checking the start field before the end field.
     */
    public boolean checkData() {

        if (StringUtil.isEmpty(tv_yysj.getText().toString())) {
            ToastUtil.shortshow(context,"开始时间不能为空");
            return false;
        } else if (StringUtil.isEmpty(tv_jzsj.getText().toString())) {
            ToastUtil.shortshow(context,"截止时间不能为空");
            return false;
        } else {
            return true;
        }
    }


    public void initTimePicker() {


        picker = new TimePicker(this, 3);
         picker.setUseWeight(false);
        picker.setCycleDisable(false);
        // The range covers the whole day, so any hour from 0 to 23 and any minute from 0 to 59 can
        // be chosen.
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59

        int  currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int  currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        // The picker first opens on the time at which the screen was created.
        picker.setSelectedItem(currentHour, currentMinute);

        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {

                // Example: hour "07" and minute "45" become "07:45". A type other than 1 or 2
                // matches no case and writes nothing.
                String time=hour+":"+minute;
                switch (type){
                    case 1:
                        tv_yysj.setText(time);
                        break;
                    case 2:
                        tv_jzsj.setText(time);
                        break;
                }
            }
        });
    }
}
