/*
 * Collects a free-text message and submits it to the server. A text watcher keeps a counter label
 * of the form n/125 in step with the input length. The submit button validates the text, refuses
 * repeat submissions while one is in flight via isUploading, and posts the message with the user
 * id as query parameters. The shared callback clears isUploading on both success and error, then
 * either finishes the screen or shows a network-failure toast.
 */
package com.zj.sjb.me.MyCenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_board)
    EditText et_board;
    @BindView(R.id.bt_refer)
    Button bt_refer;
    @BindView(R.id.tv_sl)
    TextView tv_sl;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Initial label before any typing; afterTextChanged overwrites it on every edit, and the
        // 125 is only displayed, not enforced by this watcher.
        tv_sl.setText("0/125");
        et_board.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Editable.length counts UTF-16 chars; typing hello makes the label read
                        // 5/125.
                        int length = s.length();
                        tv_sl.setText(length + "/125");
                    }
                });

    }


    @OnClick({R.id.bt_refer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_refer:
                upData();
                break;
        }
    }

    /**
     * True from the moment a request is sent until its callback's onSuccess or onError runs; while
     * set, upData only shows a toast.
     */
    boolean isUploading = false;
    StringCallback upcallBack;

    /**
     * Validation comes before the in-flight guard, so an empty message shows the empty-text toast
     * even while a request is running.
     */
    private void upData() {
        if (!checkData()) return;
        if (isUploading) {
            ToastUtil.shortshow(context, "上传中...");
            return;
        }
        if (upcallBack == null) {
            upcallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before onResult is consulted, so the button accepts a new submit
                    // even when onResult keeps the screen open.
                    isUploading = false;
                    String resp = response.body();
                    LogUtil.e(tag, resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "留言提交成功");
                    finish();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);

                }
            };
        }

        // The message is percent-encoded so characters like & or # stay inside the conent
        // parameter instead of ending it.
        PostRequest<String> postRequest = OkGo.<String>post("http://203.0.113.10:8081/api/Bs/submitMess?sysid=" + UserManager.getInstance().getUserIdStr() + "&conent=" + Uri.encode(et_board.getText().toString()));
        postRequest.tag(this);
        postRequest.execute(upcallBack);
        // Raised right after the request is queued, so a second tap before the response arrives
        // hits the guard above.
        isUploading = true;
    }

    /**
     * Only emptiness is checked here; unlike the name screen, spaces are allowed.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(et_board.getText().toString())) {
            ToastUtil.shortshow(context, "留言不能为空");
            return false;
        }

        return true;
    }
}
