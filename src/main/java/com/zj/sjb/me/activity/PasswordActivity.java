/*
 * Lets the user set a six-character transaction password. A tap on tv_qd calls UpData, which
 * checks the CodeEditText contents with checkData and then posts the password together with the
 * user id. A successful response shows a toast and finishes the screen, returning to the screen
 * that opened it.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lwjfork.code.CodeEditText;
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

public class PasswordActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.code_edit_text)
    CodeEditText codeEditText;
    @BindView(R.id.tv_qd)
    TextView tv_qd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // tv_qd is the confirm button; every tap validates the input again and may send a new
        // request.
        tv_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpData();
            }
        });
    }

    /**
     * Created lazily on the first UpData call and reused for every later submission.
     */
    StringCallback callBack;

    private void UpData() {

        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject json = JSON.parseObject(body);
                    // When onResult returns true, the screen stays open and no success toast is
                    // shown.
                    if (onResult(json)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "新增交易密码成功！");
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
        // Input that fails validation sends no request; the callback is still created on that
        // first call.
        if (!checkData()) {
            return;
        }
        // The password and sysid travel as form parameters, not in the URL.
        OkGo.<String>post("http://203.0.113.91:8081/api/bankcard/updateDealPassword")
                .tag(this)
                .params("password", codeEditText.getText().toString())
                .params("sysid", UserManager.getInstance().getUserIdStr())
                .execute(callBack);
    }



    /**
     * Returns false after showing one toast for the first failing rule. Empty input gets
     * "设置密码不能为空"; "12345" fails the length rule; "123456" passes. Only the length is checked here,
     * not which characters were entered.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(codeEditText.getText().toString())) {
            ToastUtil.shortshow(context, "设置密码不能为空");
            return false;
        }
        if (codeEditText.getText().toString().length() != 6) {
            ToastUtil.shortshow(context, "请输入正确的密码");
            return false;
        }

        return true;
    }



}
