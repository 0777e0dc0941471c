/*
 * Logs a business user in, remembers the credentials for automatic login, and asks for runtime
 * permissions. init points sp at the UserInfo preferences. If UserManager already reports a login,
 * init refills the saved name and password and calls loginData at once. loginData validates the
 * fields and posts them. Its reused callback saves the returned logo, registers sysid as both the
 * push alias and the user id, then opens MainActivity and closes this screen. Each onStart goes
 * through LoginActivityPermissionsDispatcher, which calls back into the annotated permission
 * methods.
 */
package com.zj.sjb.me.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.home.activity.MainActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.MyCenter.UploadActivity;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    /**
     * True from sending a request until either callback runs. While it is set, loginData refuses
     * to start another login.
     */
    boolean isUpData = false;
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        test2();
        init();
    }

    @OnClick({R.id.bt_login, R.id.tv_register, R.id.tv_forget})
    public void onClick(View v) {
        // Login, register and forgot-password all arrive here through the view binding, and the
        // handler switches on the clicked view id.
        switch (v.getId()) {
            case R.id.bt_login://登录
                loginData();
                break;
            case R.id.tv_register://注册
                Intent intent_register = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent_register);
                break;
            case R.id.tv_forget://忘记密码
                Intent intent_forget = new Intent(LoginActivity.this, ForgetActivity.class);
                startActivity(intent_forget);
                break;
        }
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // sp must be set before loginData, because onSuccess writes the logo through it.
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        UserManager userManager = UserManager.getInstance();
        boolean isLogin = userManager.isLogin();
        // Auto-login puts the stored credentials into the fields, so the normal validation and
        // request path runs on them.
        if (isLogin) {
            ToastUtil.shortshow(context, "自动登录...");
            et_user_name.setText(userManager.getLoginName());
            et_password.setText(userManager.getPassword());
            loginData();
        }
    }

    /**
     * Checks the name before the password, and shows a toast and returns false for the first field
     * that is empty.
     */
    public boolean checkData() {
        String name = et_user_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "账号不能为空");
            return false;
        }
        String password = et_password.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        }
        return true;
    }

    private void loginData() {
        // A tap while a request is in flight only shows a toast.
        if (isUpData) {
            ToastUtil.shortshow(context, "登录中...");
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Reset first, so that even a response that onResult rejects lets the user try
                    // again.
                    isUpData = false;
                    String resultString = response.body();
                    LogUtil.e(tag, resultString);
                    JSONObject responseJson = JSON.parseObject(resultString);
                    // When onResult, called with the extra true flag, returns true, nothing is
                    // stored and the screen stays open.
                    if (onResult(responseJson, true)) {
                        return;
                    }
                    JSONObject jsonObject = responseJson.getJSONObject("data");
                    SharedPreferences.Editor editor = sp.edit();
                    // commit writes synchronously, so the logo is saved before MainActivity
                    // starts.
                    editor.putString("logo", jsonObject.getString("logo"));
                    editor.commit();

                    // sysid serves as the push alias (with sequence 0) and as the user id that
                    // later requests send, such as busid in the consumption list.
                    String userIdStr = jsonObject.getString("sysid");
                    JPushInterface.setAlias(context, 0,userIdStr);

                    UserManager userManager = UserManager.getInstance();
                    userManager.setLogin(true);
                    userManager.setUserIdStr(userIdStr);
                    // The credentials are read from the fields when the response arrives. These
                    // are the values auto-login refills on the next start.
                    userManager.setLoginName(et_user_name.getText().toString());
                    userManager.setPassword(et_password.getText().toString());
                    ToastUtil.shortshow(context, "登录成功");
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    // Reset before anything else so a failed attempt can be repeated.
                    isUpData = false;
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // This check runs after the callback is built but before isUpData is set, so a failed
        // check leaves the flag false.
        if (!checkData()) {
            return;
        }
        // Uri.encode escapes reserved characters, so a name or password containing & or = cannot
        // split the query. For example, a&b is sent as a%26b.
        final String url = "http://203.0.113.1:8081/api/Bs/bsLogin?loginName="+Uri.encode(et_user_name.getText().toString())+
                "&passWord="+Uri.encode(et_password.getText().toString());
        // the password part is left out of the log
        LogUtil.e(tag, "url=" + url.substring(0, url.indexOf("&passWord=")));
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
        // Set after execute returns. OkGo delivers its callbacks later on the main thread, so they
        // reset the flag only after this line has run.
        isUpData = true;
    }

    /**
     * Adds the stored token as a header on every later OkGo request, and does nothing when no
     * token is stored.
     */
    public void addCommonHeaders() {
        String token = UserManager.getInstance().getToken();
        if (StringUtils.isEmpty(token)) {
            return;
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    public void test() {
        startActivity(new Intent(this, UploadActivity.class));
        finish();
    }

    public void test2() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so permissions revoked while the app was in the background are
        // asked for again on return.
        LoginActivityPermissionsDispatcher.onRequestPermissionsWithPermissionCheck(LoginActivity.this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which matches the request code and picks the
        // granted, denied or never-ask handler.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(LoginActivity.this, requestCode, grantResults);
    }

    /**
     * 权限
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onRequestPermissions() {
        // Called by the dispatcher once all five permissions are granted, and it only logs.
        LogUtil.e(tag, "授权成功");
    }
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnPermissionDenied() {
        // Shown after a plain denial, either from the system prompt or from refusing the rationale
        // dialog.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_title)
                .content(R.string.permission_denied_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnNeverAskAgain() {
        // Shown when the system will no longer prompt. The dialog only informs the user and then
        // dismisses.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_never_ask_title)
                .content(R.string.permission_never_ask_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForPermission(PermissionRequest request) {
        showRationaleDialog(request);
    }
    public void showRationaleDialog(final PermissionRequest request) {
        // With autoDismiss and cancelable turned off, the user must press a button. Agreeing calls
        // proceed, which reopens the system prompt. Refusing calls cancel, which leads to
        // OnPermissionDenied.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_request_title)
                .content(R.string.permission_request_content)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText("同意")
                .negativeText("拒绝")
                .onAny(new MaterialDialog.SingleButtonCallback() {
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
}
