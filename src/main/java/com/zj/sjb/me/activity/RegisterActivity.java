/*
 * Registers a new account from a phone number, an SMS code and a password entered twice. Tapping
 * the code text requests an SMS only while countSeconds is at its resting value of 60. It then
 * starts a one-second Timer task that counts down and posts to the handler, which updates the text
 * and resets the count. Tapping the register button validates every field and posts the code and
 * phone in the query, with both passwords as parameters. It blocks repeat taps through isUpData
 * until a response arrives, and on success it opens LoginActivity and finishes.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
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
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_user)
    EditText et_user;

    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.et_tel)
    EditText et_tel;

    @BindView(R.id.et_password1)
    EditText et_password1;

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.bt_login)
    Button bt_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    private void init() {
        titleBarView.initLeftTitleBar(R.mipmap.iv_jt_left_white, "立即注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.bt_login, R.id.tv_yzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                registerData();
                break;
            case R.id.tv_yzm:
                // A count of 60 means no countdown is running, so a new SMS may be requested.
                if (countSeconds == 60) {
                    LogUtil.e("tag","mobile=="+et_user.getText().toString());
                    getSMSData();
                }else {
                    // While the countdown runs, the toast shows the seconds that remain instead of
                    // sending another request.
                    Toast.makeText(RegisterActivity.this,countSeconds+"秒再后获取",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 定时器设置
     */
    private void startTimer() {
        // The Timer is reused, but every call schedules a fresh task on it.
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's thread, so UI changes go through the handler. From 60,
                // the first run gives 59 and the sixtieth gives 0, both as message 1. The
                // sixty-first gives -1, which sends message 2 and cancels the task.
                countSeconds -= 1;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    this.cancel();
                }
            }
        };
        // A delay of 0 makes the first tick immediate, and later ticks follow every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Used before sending an SMS. It checks only that the phone field is non-empty and exactly 11
     * characters long.
     */
    private boolean checkPhoneData() {
        // 检查数据是否正确
        String mobile = et_user.getText().toString();
        //判断账号
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        }
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "输入了正确的手机号");
            return false;
        }
        return true;
    }


    StringCallback smsCallBack;

    private void getSMSData() {
        if (!checkPhoneData()) {
            return;
        }
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObj = JSON.parseObject(response.body());
                    if (onResult(jsonObj, true)) {
                        return;
                    }
                    jsonObj.getString("success");
                    String message = jsonObj.getString("message");
                    LogUtil.e(tag, "获取验证码=="+message);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String userName = et_user.getText().toString();

        String url = "http://203.0.113.1:8081/api/send/sendSms?phone=" + userName;
        OkGo.<String>post(url).tag(this).execute(smsCallBack);

        // The countdown starts as soon as the request is sent, whatever the response turns out to
        // be.
        startTimer();
    }


    /**
     * The checks run in order, and the first failure shows its toast and returns false. For
     * example, a code of "123" fails the length check, while codes of 4 to 6 characters pass. The
     * two passwords must be equal, and the first one must contain no space.
     */
    private boolean checkData() {
        // 检查数据是否正确
        String mobile = et_user.getText().toString();
        String code = et_tel.getText().toString();
        String newPassword = et_password1.getText().toString();
        String newPassword1 = et_password.getText().toString();

        //判断账号
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        }
        if (mobile.contains(" ")) {
            ToastUtil.shortshow(context, "手机号码为空格");
            return false;
        }
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "输入了正确的手机号");
            return false;
        }
        //判断密码
        if (StringUtil.isEmpty(code)) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        }
        if (code.length() < 4 || code.length() > 6) {
            ToastUtil.shortshow(context, "验证码为4-6位");
            return false;
        }
        if (StringUtil.isEmpty(newPassword)) {
            ToastUtil.shortshow(context, "新密码不能为空");
            return false;
        }
        if (newPassword.contains(" ")) {
            ToastUtil.shortshow(context, "密码中不能有空格");
            return false;
        }
        if (StringUtil.isEmpty(newPassword1)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        }
        if (!newPassword.equals(newPassword1)) {
            ToastUtil.shortshow(context, "两次输入的新密码不一致");
            return false;
        }
        return true;
    }

    StringCallback callBack;

    boolean isUpData = false;

    private void registerData() {
        //立即注册
        if (isUpData) {
            ToastUtil.shortshow(context, "注册中...");
            return;
        }
        // The register callback is created once. Both of its paths clear isUpData, so the user can
        // try again after any response.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUpData = false;
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject jsonObj = JSON.parseObject(body);
                    if (onResult(jsonObj, true)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "注册成功");
                    startActivity(new Intent(context,LoginActivity.class));
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUpData = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // 检查数据是否正确
        if (!checkData()) {
            return;
        }
        String mobile = et_user.getText().toString();
        String code = et_tel.getText().toString();
        String newPassword = et_password1.getText().toString();
        String newPassword1 = et_password.getText().toString();

        String url = "http://203.0.113.1:8081/api/Bs/bsRegister" + "?code=" + code
                + "&phone=" + mobile;
        // 密码部分不写入日志
        LogUtil.e(tag, "url=" + url);
        // The passwords are sent as request parameters rather than in the query string, so the
        // logged URL does not contain them.
        OkGo.<String>post(url).tag(this)
                .params("onePassword", newPassword)
                .params("twoPassword", newPassword1)
                .execute(callBack);
        // The flag is raised only after the request is queued. It turns later taps into the
        // "注册中..." toast.
        isUpData = true;
    }

    /**
     * Shared countdown state. The Timer task decrements it, and the handler's message 2 resets it
     * to 60.
     */
    private int countSeconds = 60;

    /**
     * Message 1 shows the remaining seconds on tv_yzm. Message 2 restores the count and the text
     * so that a new code can be requested.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_yzm.setText("(" + countSeconds + ")后再获取");
                    break;
                case 2:
                    countSeconds = 60;
                    tv_yzm.setText("立即获取");
                    break;
            }
        }
    };
    Timer timer;

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops further ticks from posting to the handler after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
