/*
 * Signs a user in with a phone number and an SMS code, and starts the main screen once a login
 * exists or succeeds. The captcha button sends the code request and starts a one-second countdown.
 * A background `Timer` ticks `countSeconds` down and posts to `handler`, which rewrites the button
 * label on the UI thread. The login button checks the form and posts phone and code with OkGo. On
 * success it stores the user in `UserManager` and JPush, then either offers the set-password
 * dialog or opens `MainActivity`. Each time the activity starts it checks five runtime permissions
 * through `PhoneLoginActivityPermissionsDispatcher`.
 */
package com.zj.sjb.me.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.home.activity.MainActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PhoneLoginActivity extends BaseActivity {


    /**
     * Built once in `initDialog` during `onCreate`, and shown only after a successful login whose
     * response has `ifPassWord` equal to 1.
     */
    MaterialDialog dialog;
    @BindView(R.id.tv_phone_login)
    TextView tv_phone_login;
    @BindView(R.id.tv_phone_captcha)
    TextView tv_phone_captcha;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_html)
    TextView tv_html;

    /**
     * Holds 60 while no countdown runs; any lower value means a countdown is in progress, and the
     * captcha click uses that to block a new request.
     */
    private int countSeconds = 60;

    /**
     * The timer thread may not touch views, so it sends `what` codes here. Code 1 shows the
     * remaining seconds, using the value `countSeconds` holds when the message is handled. Code 2
     * ends the countdown by restoring 60 and the "get now" label.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_phone_captcha.setText("(" + countSeconds + ")后再获取");
                    break;
                case 2:
                    countSeconds = 60;
                    tv_phone_captcha.setText("立即获取");
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Created lazily by `startTimer` and reused for later countdowns; only `onDestroy` cancels it.
     */
    Timer timer;

    @OnClick({R.id.tv_phone_login, R.id.tv_phone_captcha, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone_login:
                loginData();
                break;
            case R.id.tv_login:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_phone_captcha:
                // A request is allowed only when the counter is back at 60. During a countdown,
                // for example at 42, the user gets a toast with the seconds left instead.
                if (countSeconds == 60) {
                    LogUtil.e("tag", "mobile==" + et_user_phone.getText().toString());
                    getSMSData();
                } else {
                    Toast.makeText(this, countSeconds + "秒后再获取", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        test();
        init();
        initDialog();
        setHtml();
    }

    private void test() {
    }

    /**
     * Skips this screen when `UserManager` already reports a login. `finish()` only schedules the
     * close, so `onCreate` still goes on to build the dialog and the agreement text afterwards.
     */
    private void init() {
        boolean isLogin = UserManager.getInstance().isLogin();
        if (isLogin) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Schedules a task that runs at once and then every 1000 ms. Trace from 60: the first run
     * makes it 59 and shows "(59)". Sixty runs later it reaches 0, which still shows "(0)". The
     * next run makes it -1, sends code 2 so the handler resets it to 60, and cancels only that
     * task, leaving the timer free for the next countdown.
     */
    private void startTimer() {
        if (timer == null)
            timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                countSeconds--;
                // Zero still counts as a visible tick; only a negative value ends the countdown.
                if (countSeconds >= 0)
                    handler.sendEmptyMessage(1);
                else {
                    handler.sendEmptyMessage(2);
                    this.cancel();
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Lighter check used before asking for an SMS code. It rejects an empty field, or any length
     * other than 11 (a 10-digit entry fails), but it does not look for spaces the way `checkData`
     * does.
     */
    private boolean checkPhoneData() {
        String mobile = et_user_phone.getText().toString();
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

    /**
     * Validates the phone, posts the SMS request tagged with this activity, and starts the
     * countdown. An invalid number returns before the timer starts.
     */
    private void getSMSData() {
        if (!checkPhoneData()) {
            return;
        }
        // The callback is created on the first request and reused for every later one.
        if (smsCallBack == null)
            smsCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    // `onResult` decides whether the response is an error; success has no further
                    // handling here, because the code arrives by SMS.
                    boolean isError = onResult(jsonObject, true);
                    if (isError) {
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
        // The raw field text goes straight into the query string; no encoding is applied.
        PostRequest<String> postRequest = OkGo.post("http://203.0.113.1:8081/api/send/sendSms?phone=" + et_user_phone.getText().toString());
        postRequest.tag(this);
        postRequest.execute(smsCallBack);
        // The countdown starts right after sending, whether or not the request later succeeds, so
        // the button stays locked for the full minute even after a network error.
        startTimer();
    }

    /**
     * Checks run in this order and stop at the first failure, showing its toast. For example, "138
     * 0013 8000" fails on the space before the length is tested. The code must be 4 to 6
     * characters, so "123" fails and "12345" passes. The agreement checkbox must also be ticked.
     */
    public boolean checkData() {
        String mobile = et_user_phone.getText().toString();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        if (mobile.contains(" ")) {
            ToastUtil.shortshow(context, "手机号中不能有空格");
            return false;
        }
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "请输入正确的手机号");
            return false;
        }
        String code = et_password.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        }
        if (code.length() < 4 || code.length() > 6) {
            ToastUtil.shortshow(context, "验证码为4-6位");
            return false;
        }
        if (!cb.isChecked()) {
            ToastUtil.shortshow(context, "请阅读并同意协议");
            return false;
        }
        return true;
    }

    /**
     * Set once a login request is sent and cleared by either callback, so a second tap while
     * waiting only shows "logging in".
     */
    boolean isUpData = false;
    StringCallback callBack;

    /**
     * The callback is built on first use and reused, so the `isUpData` handling inside it applies
     * to every attempt.
     */
    private void loginData() {
        if (isUpData) {
            ToastUtil.shortshow(context, "登录中...");
            return;
        }
        if (callBack == null)
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before any parsing, so a server error reported through `onResult`
                    // still allows another try.
                    isUpData = false;
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    boolean isError = onResult(jsonObject, true);
                    if (isError) {
                        return;
                    }
                    // From here the code reads the `data` object: it saves `phone` to preferences,
                    // registers `sysid` as the JPush alias with sequence 0, and marks the session
                    // as logged in under that id and the typed phone.
                    jsonObject = jsonObject.getJSONObject("data");
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("phone", jsonObject.getString("phone"));
                    edit.commit();
                    String sysid = jsonObject.getString("sysid");
                    JPushInterface.setAlias(context, 0, sysid);
                    UserManager userManager = UserManager.getInstance();
                    userManager.setLogin(true);
                    userManager.setUserIdStr(sysid);
                    userManager.setLoginName(et_user_phone.getText().toString());
                    // A value of 1 opens the set-password dialog, which itself decides where to go
                    // next. Any other value, including a missing field read as 0, goes straight to
                    // the main screen.
                    int ifPassWord = jsonObject.getIntValue("ifPassWord");
                    if (ifPassWord == 1) {
                        dialog.show();
                    } else {
                        ToastUtil.shortshow(context, "登录成功");
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    isUpData = false;
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        // Validation runs after the callback is prepared but before the flag is set, so a rejected
        // form leaves `isUpData` false.
        if (!checkData()) {
            return;
        }
        String loginUrl = "http://203.0.113.1:8081/api/Bs/bsSmsLogin";
        String url = loginUrl + "?code=" + et_password.getText().toString() + "&phone=" + et_user_phone.getText().toString();
        // Only the base path is logged, not the full URL that carries the code and phone.
        LogUtil.e(tag, "url=" + loginUrl);
        PostRequest<String> postRequest = OkGo.post(url);
        postRequest.tag(this);
        postRequest.execute(callBack);
        // The flag is set after `execute`; the callbacks run later on the main thread, so they
        // cannot clear it before this line.
        isUpData = true;
    }

    /**
     * `Html.fromHtml` turns the two anchors into `URLSpan`s, and `LinkMovementMethod` makes the
     * spans clickable. The text is copied into a builder and every span is removed. Each `URLSpan`
     * is then replaced over the same character range with a `MyClickSpan`, so a tap opens an
     * in-app screen instead of a browser. If the text is not `Spannable`, the plain `URLSpan`s
     * stay.
     */
    public void setHtml() {
        tv_html.setText(Html.fromHtml("同意 <a href=\"http://1\">示例商家端协议、</a> <a href=\"http://2\">隐私协议</font></a> ,并授权使用您的示例商家端账号信息"));
        tv_html.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence charSequence = tv_html.getText();
        if (charSequence instanceof Spannable) {
            int end = charSequence.length();
            Spannable spannable = (Spannable) tv_html.getText();
            URLSpan[] spans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(charSequence);

            // `clearSpans` drops every span, not just links, so only the re-added `MyClickSpan`s
            // style the result.
            stylesBuilder.clearSpans();
            for (URLSpan span : spans) {
                MyClickSpan myURLSpan = new MyClickSpan(span.getURL());
                stylesBuilder.setSpan(myURLSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_html.setText(stylesBuilder);
        }
    }

    /**
     * A link span that keeps the anchor's href only to decide which screen to open, and draws
     * links in its own color.
     */
    private class MyClickSpan extends ClickableSpan {

        String url;

        public MyClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Links are yellow, not underlined, on a white background; calling `super` first keeps
            // the default settings that these three lines do not override.
            ds.setColor(Color.parseColor("#f8c339"));
            ds.setUnderlineText(false);
            ds.bgColor = Color.WHITE;
        }

        @Override
        public void onClick(View view) {
            // The first anchor's target opens `XYActivity` and the second's opens
            // `PrivacyActivity`; any other href does nothing.
            if (url.equals("http://1")) {
                startActivity(new Intent(context, XYActivity.class));
            }
            if (url.equals("http://2")) {
                startActivity(new Intent(context, PrivacyActivity.class));
            }
        }
    }

    /**
     * `autoDismiss(false)` leaves closing to the callback. Either button closes this activity: the
     * positive one opens `SetPasswordActivity`, and any other button opens `MainActivity`.
     */
    public void initDialog() {
        dialog = new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("设置密码")
                .content("是否设置密码")
                .positiveText("确定")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            startActivity(new Intent(context, SetPasswordActivity.class));
                        } else {
                            startActivity(new Intent(context, MainActivity.class));
                        }
                        finish();
                    }
                }).build();
    }


    /**
     * Runs the permission check on every start, so returning to this screen asks again for any
     * permission still missing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        PhoneLoginActivityPermissionsDispatcher.onRequestPermissionsWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which matches its own request code and calls one of
        // the annotated methods below.
        PhoneLoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called once all five permissions are granted; it only logs.
     */
    @NeedsPermission( {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onRequestPermissions() {
        LogUtil.e(tag, "授权成功");
    }

    /**
     * Called when the user declines, whether in the system prompt or through the rationale dialog;
     * it only shows an informational dialog.
     */
    @OnPermissionDenied( {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnPermissionDenied() {
        new MaterialDialog.Builder(context).title(R.string.permission_denied_title).content(R.string.permission_denied_content).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Called when a denied permission can no longer be asked for in the normal prompt.
     */
    @OnNeverAskAgain( {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnNeverAskAgain() {
        new MaterialDialog.Builder(context).title(R.string.permission_denied_never_ask_title).content(R.string.permission_never_ask_content).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }


    @OnShowRationale( {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForPermission(final PermissionRequest request) {
        showRationaleDialog(request);
    }


    /**
     * Neither tapping outside nor Back closes this dialog, so the user must choose. "Agree" calls
     * `request.proceed()` to show the system prompt, and "Refuse" calls `request.cancel()`, which
     * leads to `OnPermissionDenied`.
     */
    public void showRationaleDialog(final PermissionRequest request) {
        new MaterialDialog.Builder(context).title(R.string.permission_request_title).content(R.string.permission_request_content).autoDismiss(false).cancelable(false).positiveText("同意").negativeText("拒绝").onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (DialogAction.POSITIVE == which) {
                    dialog.dismiss();
                    request.proceed();
                } else {
                    dialog.dismiss();
                    request.cancel();
                }
            }
        }).show();
    }

    /**
     * Time of the last Back press that showed the exit hint; 0 means no hint has been shown yet.
     */
    private long firstTime = 0;

    /**
     * Back presses more than 2000 ms apart only show the hint and are consumed. For example, a
     * first press at 10000 ms is more than 2000 after 0, so it shows the hint and stores 10000. A
     * second press at 11500 is 1500 later, so the activity finishes and the event still goes to
     * `super`.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                finish();
            }

        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer discards the countdown task, so it stops posting to `handler` after
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
