/*
 * Lets a user reset a password by phone. One tap posts the phone number to an SMS endpoint and
 * starts a 60-second countdown on the security_code view. The submit button checks the phone, code
 * and both password fields, then posts them to the reset endpoint. countSeconds is shared state: a
 * Timer task lowers it once per second off the main thread and hands each tick to a Handler, which
 * redraws the label and restores 60 once the count passes zero. A new code can be requested only
 * while countSeconds is 60, and isUpData blocks a second reset request until the first one
 * answers.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
import android.net.Uri;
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

/***
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.security_code)
    TextView security_code;

    @BindView(R.id.et_tell)
    EditText et_tell;

    @BindView(R.id.et_new_password)
    EditText et_new_password;

    @BindView(R.id.et_new_password1)
    EditText et_new_password1;

    @BindView(R.id.bt_butten)
    Button bt_butten;

    /**
     * One click entry for both bound views. It picks the action by view id.
     */
    @OnClick({R.id.security_code, R.id.bt_butten})
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.security_code:

                // Any value other than 60 means a countdown is running, so the tap only reports
                // the seconds left. For example, 42 shows "42秒后再获取".
                if (countSeconds == 60) {
                    LogUtil.e("tag", "mobile==" + et_phone.getText().toString());
                    getSMSData();
                } else {
                    Toast.makeText(ForgetActivity.this,countSeconds + "秒后再获取" ,Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.bt_butten:

                resetPassword();
                break;
        }

    }


    /**
     * Seconds left before another code may be requested, where 60 means idle. The timer task
     * lowers it and the handler resets it.
     */
    private int countSeconds = 60;

    /**
     * Created while the activity is built, so messages are handled on that thread rather than the
     * Timer's thread. Message 1 shows the current count; message 2 ends the countdown by restoring
     * 60 and the idle label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    security_code.setText("(" + countSeconds + ")" + "后再获取");
                    break;
                case 2:
                    countSeconds = 60;
                    security_code.setText("立即获取");
                    break;
            }
        }
    };

    /**
     * Created lazily by startTimer and reused for later countdowns. It is cancelled in onDestroy.
     */
    Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    private void init() {


        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Schedules a fresh task with no initial delay and a one-second period, so the first tick runs
     * at once: 60 becomes 59 and the label reads "(59)后再获取". Ticks send message 1 down to a count
     * of 0. The tick that takes it to -1 sends message 2 and cancels only this task, so the Timer
     * can schedule the next countdown.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                countSeconds -= 1;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    this.cancel();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }


    /**
     * Built on the first request and reused for every later code request.
     */
    StringCallback smsCallBack;

    /**
     * Accepts a non-empty value of exactly 11 characters. Length is the only format check, so
     * "1234567890a" passes.
     */
    private boolean checkPhoneData() {
        String mobile = et_phone.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        } else if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "输入了正确的手机号");
            return false;
        }
        return true;
    }
    /**
     * A failed check returns before anything is sent and before the countdown starts, so another
     * tap is still allowed.
     */
    private void getSMSData() {
        if (!checkPhoneData()) {
            return;
        }
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    String resp = response.body();
                    LogUtil.e(tag, resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    // When the base class's onResult returns true, handling ends here; otherwise
                    // the message field is only logged.
                    if (onResult(jsonObject, true)) {
                        return;
                    }
                    jsonObject.getString("success");
                    String message = jsonObject.getString("message");
                    LogUtil.e(tag, "获取验证码==" + message);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The phone is URL-encoded so characters such as '+' or spaces survive as a query value.
        String url = "http://203.0.113.1:8081/api/send/sendSms?phone=" + Uri.encode(et_phone.getText().toString());

        LogUtil.e(tag, "url=" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(smsCallBack);
        // The countdown starts as soon as the request is dispatched, without waiting for the
        // reply, so a failed send still blocks new requests for the full countdown.
        startTimer();
    }


    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: phone present,
     * phone 11 characters, code present and 4 to 6 characters, new password present and free of
     * spaces, both passwords equal, confirmation present. Because the equality check runs first,
     * an empty confirmation after a non-empty password is reported as a mismatch.
     */
    private boolean checkData() {
        String mobile = et_phone.getText().toString();
        String checkCode = et_tell.getText().toString();
        String onePassword = et_new_password.getText().toString();
        String twoPassword = et_new_password1.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        }

        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "输入了正确的手机号");
            return false;
        }

        if (StringUtil.isEmpty(checkCode)) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        } else if (checkCode.length() < 4 || checkCode.length() > 6) {
            ToastUtil.shortshow(context, "验证码为4-6位");
            return false;
        }

        if (StringUtil.isEmpty(onePassword)) {
            ToastUtil.shortshow(context, "新密码不能为空");
            return false;
        }
        if (onePassword.contains(" ")) {
            ToastUtil.shortshow(context, "密码中不能有空格");
            return false;
        }
        if (!onePassword.equals(twoPassword)) {
            ToastUtil.shortshow(context, "两次输入的新密码不一致");
            return false;
        }

        if (StringUtil.isEmpty(twoPassword)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        }
        return true;
    }

    /**
     * True from the moment a reset request is sent until either callback runs. A tap in between
     * only shows "修改中...".
     */
    boolean isUpData = false;
    StringCallback callBack;

    private void resetPassword() {

        if (isUpData) {
            ToastUtil.shortshow(context, "修改中...");
            return;
        }
        // The callback is built before validation and reused by every later request.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before onResult is consulted, so a reply that onResult stops still
                    // allows another attempt.
                    isUpData = false;
                    String resp = response.body();
                    LogUtil.e(tag, resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    if (onResult(jsonObject, true)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "修改成功");
                    // The login screen opens and this one finishes, so Back does not return here.
                    startActivity(new Intent(context,LoginActivity.class));
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure also clears the guard so the user can retry.
                    isUpData = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        if (!checkData()) {
            return;
        }


        String phone = et_phone.getText().toString();

        // All four values are URL-encoded; a password containing '&' would otherwise split into
        // another query parameter.
        String url = "http://203.0.113.1:8081/api/Bs/forgetPassword?code=" + Uri.encode(et_tell.getText().toString()) +
                "&phone=" + Uri.encode(phone) + "&onePassword=" + Uri.encode(et_new_password.getText().toString())
                + "&twoPassword=" + Uri.encode(et_new_password1.getText().toString());
        // the url carries the new password, so only the phone is logged
        LogUtil.e(tag, "forgetPassword phone=" + phone);
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
        // Set once execute has been called, and cleared by both callbacks, so one reset request is
        // pending at a time.
        isUpData = true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops any running countdown, so no further ticks reach the handler
        // after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
