/*
 * Runs the screen that changes the transaction password with an SMS check. Tapping the get-code
 * view validates the phone number, posts an SMS request and starts a one-second countdown on a
 * Timer. The countdown's timer thread posts messages to a main-thread Handler that updates the
 * button text. The confirm button validates phone, code and password, then posts them and closes
 * the screen on success. countSeconds is shared by both threads, and its value 60 marks that no
 * countdown is running.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的帐号：设置交易密码
 */
public class AccountActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_pd)
    EditText et_pd;
    @BindView(R.id.bt_qd)
    Button bt_qd;


    /**
     * Equal to 60 only while idle; the timer task counts it down and the handler puts it back to
     * 60 once the countdown ends.
     */
    private int countSeconds = 60;
    /**
     * Created on the first SMS request and reused for later ones.
     */
    StringCallback smsCallBack;

    /**
     * Created lazily by startTimer and cancelled in onDestroy.
     */
    Timer timer;

    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Binding must follow setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.bt_qd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // A new code may be requested only when countSeconds is back at 60; during a
                // countdown, for example at 42, the toast tells the user how many seconds remain.
                if(countSeconds == 60){
                LogUtil.e("tag", "mobile=="+et_phone.getText().toString());
                getSMSData();
                }else{
                    Toast.makeText(this,countSeconds+"秒后再获取",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_qd:
                UpData();
                break;
        }
    }

    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        //创建定时任务
        TimerTask timerTask = new TimerTask() {
            // Runs on the Timer's background thread, so it only posts messages and leaves the view
            // updates to the handler.
            @Override
            public void run() {
                // The first run has no delay, so the text shows 59 at once. Runs 2 to 60 bring the
                // value down to 0, and the 61st run makes it -1, posts message 2 and cancels this
                // task.
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    cancel();
                }
            }
        };
        // Schedules with zero initial delay and a period of 1000 ms on the shared timer;
        // cancelling one task leaves the timer available for the next request.
        timer.schedule(timerTask, 0, 1000);
    }


    /**
     * 定义Handler对象
     */
    private Handler handler = new Handler() {
        // Handles countdown messages on the main thread, since only that thread may change
        // tv_get_code.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://倒计时进行中
                    // Reads countSeconds when the message is handled, not when it was sent, so the
                    // number shown is the current value.
                    tv_get_code.setText("(" + countSeconds + ")后再获取");
                    break;
                case 2:// 倒计时结束
                    // Resetting to 60 lets the get-code click send a new request again.
                    countSeconds = 60;
                    tv_get_code.setText("立即获取");
                    break;
            }
        }
    };

    /**
     * Checks only that the phone field is non-empty and exactly 11 characters long; unlike
     * checkData, it allows spaces.
     */
    private boolean checkPhoneData() {
        String phone = et_phone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            LogUtil.e(tag, "mobile=" + phone);
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        } else {
            if (phone.length() != 11) {
                ToastUtil.shortshow(context, "输入了正确的手机号");

                return false;
            }
        }
        return true;

    }

    /**
     * 校验手机号，发送验证码并开始倒计时
     */
    private void getSMSData() {
        // When validation fails, nothing is sent and the countdown does not start.
        if (!checkPhoneData()) {
            return;
        }

        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    LogUtil.e(tag, data);
                    JSONObject jsonObject = JSON.parseObject(data);
                    // The callback stops here when onResult returns true; it takes no further
                    // action on the response either way.
                    if (onResult(jsonObject,true)) {
                        return;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "http://203.0.113.91:8081/api/send/sendSms?phone=" + et_phone.getText().toString();
        OkGo.<String>post(url)
                .tag(this)
                .execute(smsCallBack);
        // The countdown starts as soon as the request is queued, whether the request later
        // succeeds or fails.
        startTimer();
    }

    private void UpData() {
        // The callback is built before validation, so it exists even when the first attempt fails
        // checkData.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    LogUtil.e(tag, data);
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (onResult(jsonObject,true)) {
                        return;
                    }
                    ToastUtil.shortshow(context,"修改交易密码成功");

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
        // All input rules live in checkData; no request is made unless every rule passes.
        if (!checkData()) {
            return;
        }
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        String pass = et_pd.getText().toString();

        String url = "http://203.0.113.91:8081/api/bankcard/updateDealPassword";

        // Sends code, password, phone and the fixed type 1 as parameters of the POST. Tagging the
        // request with the activity groups it under this screen.
        OkGo.<String>post(url)
                .tag(this)
                .params("code", code)
                .params("password", pass)
                .params("phone", phone)
                .params("type", 1)
                .execute(callBack);
    }

    /**
     * Checks the fields in order and stops at the first failure, showing a toast for it. The phone
     * must be non-empty, contain no space and be 11 characters long, the code must be 4 to 6
     * characters, and the password must be exactly 6 characters.
     */
    public boolean checkData(){
        String phone = et_phone.getText().toString();
        if(StringUtil.isEmpty(phone)){
            ToastUtil.shortshow(context,"手机号不能为空");
            return false;
        }
        // A number such as "138 0000 000" is rejected here even though its length is 12, not 11.
        if(phone.contains(" ")){
            ToastUtil.shortshow(context,"手机号中不能有空格");
            return false;
        }
        if(phone.length()!=11){
            ToastUtil.shortshow(context,"请输入正确的手机号");
            return false;
        }
        String code = et_code.getText().toString();
        if(StringUtil.isEmpty(code)){
            ToastUtil.shortshow(context,"验证码不能为空");
            return false;
        }
        if(code.length()<4||code.length()>6){
            ToastUtil.shortshow(context,"验证码为4-6位");
            return false;
        }
        String pass = et_pd.getText().toString();
        if(pass.length() != 6){
            ToastUtil.shortshow(context,"请输入正确的密码");
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any running countdown, so no tick posts a message after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
