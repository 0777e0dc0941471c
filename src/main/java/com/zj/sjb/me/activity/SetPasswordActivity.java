/*
 * Lets the user enter a new password twice and posts both entries together with the current user
 * id. If onResult does not reject the reply, the screen shows a success toast, opens MainActivity
 * and closes. A tap on tv_fix calls uploadData. That method refuses while isUpData shows a request
 * is pending, validates the input with checkData, sends the request and sets the flag. Either
 * callback clears the flag. The callback object is built on the first tap and reused for every
 * later request.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.home.activity.MainActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleBarView titleView;
    @BindView(R.id.et_password_start)
    EditText et_password_start;
    @BindView(R.id.et_password_end)
    EditText et_password_end;
    @BindView(R.id.tv_fix)
    TextView tv_fix;


    /**
     * Created lazily by uploadData and shared by all requests from this screen.
     */
    StringCallback callBack;
    /**
     * True from the moment a request is queued until onSuccess or onError runs. While it is true,
     * further taps only show a toast.
     */
    boolean isUpData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_password);

        // Must follow setContentView, because the bound views exist only once the layout is
        // inflated. init then relies on titleView having been set.
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    private void init() {
        //titleView的监听事件
        titleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_fix})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fix:
                uploadData();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. For example, "ab
     * c" fails the space test before the second field is read, and "abc" with "abd" passes both
     * field checks but fails the equality check.
     */
    public boolean checkData() {
        String passwordStart = et_password_start.getText().toString();
        if (StringUtil.isEmpty(passwordStart)) {
            ToastUtil.shortshow(context, "请输入的密码");
            return false;
        } else if (passwordStart.contains(" ")) {
            ToastUtil.shortshow(context, "输入的密码不能有空格");
            return false;
        }
        String passwordEnd = et_password_end.getText().toString();
        if (StringUtil.isEmpty(passwordEnd)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        } else if (passwordEnd.contains(" ")) {
            ToastUtil.shortshow(context, "密码中不能有空格");
            return false;
        }

        if (!passwordStart.equals(passwordEnd)) {
            ToastUtil.shortshow(context, "两次输入的新密码不一致");
            return false;
        }
        return true;
    }

    private void uploadData() {
        // Stops a second tap from sending a duplicate request while one is still pending.
        if (isUpData) {
            ToastUtil.shortshow(context, "设置中...");
            return;
        }

        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before the body is parsed, so the user can retry even if parsing
                    // fails or onResult rejects the reply.
                    isUpData = false;
                    String json = response.body();
                    LogUtil.e(tag, json);
                    JSONObject jsonObject = JSON.parseObject(json);
                    // A true result from onResult ends handling here, before the success toast and
                    // navigation.
                    if (onResult(jsonObject, true)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "密码设置成功");
                    // MainActivity is opened before finish, so the user lands there instead of on
                    // the screen underneath.
                    startActivity(new Intent(context, MainActivity.class));
                    finish();

                }

                @Override
                public void onError(Response<String> response) {
                    isUpData = false;
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Validation runs before any request is built, so invalid input leaves isUpData false and
        // the user can tap again.
        if (!checkData()) {
            return;
        }

        String url = "http://203.0.113.10:8081/api/Bs/updatePassWord";
        HttpParams params = new HttpParams();
        params.put("sysid", UserManager.getInstance().getUserIdStr());
        // Both raw entries are sent. checkData has already ensured they are equal, non-empty and
        // free of spaces.
        params.put("onePassWord", et_password_start.getText().toString());
        params.put("twoPassWord", et_password_end.getText().toString());
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(callBack);
        // Set only after execute has been called, so every early return above leaves the flag
        // untouched.
        isUpData = true;
    }


}
