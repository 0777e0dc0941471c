/*
 * Edits a saved bank card for the id passed in the launching intent. On creation it reads that id,
 * loads the card's holder name, number, bank name and phone from the server and fills the form. As
 * the card number is typed, it shows a bank name looked up from that number. The submit button
 * checks the required fields and sends the edited values with the user's token and the same id as
 * query parameters, closing the screen on success.
 */
package com.zj.sjb.me.activity;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.BankInfoUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

public class AlterActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.btn_1)
    Button btn_1;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_phone_name)
    EditText et_phone_name;
    @BindView(R.id.et_add)
    EditText et_add;
    @BindView(R.id.tv_bank)
    TextView tv_bank;

    /**
     * callBack loads the card and uploadCallBack submits changes; each is built on first use and
     * reused afterwards.
     */
    StringCallback callBack;
    StringCallback uploadCallBack;
    
    /**
     * Set in init before getData runs, and then used by both the load and the update request.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_activit);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        getData();
    }

    private void init() {
        // Requires the intent to carry extras; getInt returns 0 when the "id" key is absent.
        id = getIntent().getExtras().getInt("id");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadData();
            }
        });

        // Only afterTextChanged does any work; the other two callbacks are empty.
        et_add.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 文本改变之后触发
                String cardNum = s.toString();
                // 判断是否是有效的字符串
                if (!StringUtil.isEmpty(cardNum) && cardNum.length() >= 6){
                    // 通过卡号，获取银行卡信息
                    BankInfoUtil bankInfoUtil = new BankInfoUtil(cardNum);
                    // BankInfoUtil is built from the typed number once it has at least 6
                    // characters; shorter or empty input clears the bank label.
                    String bankName = bankInfoUtil.getBankName();
                    // The lookup's "unknown" result is shown as an empty label rather than as that
                    // text.
                    if(bankName.equals("未知")){
                        tv_bank.setText("");
                    }else{
                        tv_bank.setText(bankName);
                    }

                } else {
                    // 无效的字符
                    tv_bank.setText("");
                }
            }
        });
    }

    /**
     * Called once from onCreate, after init has read the id.
     */
    private void getData(){
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    LogUtil.e(tag, "=====url===" + data);
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Reached only when onResult returns false; the form fields come from the
                    // response's "data" object.
                    JSONObject json = jsonObject.getJSONObject("data");

                    String realName = json.getString("userName");
                    et_phone_name.setText(realName);

                    String bankNum = json.getString("bankNum");
                    // Setting the card number fires the text watcher, which may write a looked-up
                    // name into tv_bank. Because bankName is set on the next lines, the server's
                    // value is what stays shown.
                    et_add.setText(bankNum);

                    String bankName = json.getString("bankName");
                    tv_bank.setText(bankName);

                    String phone = json.getString("userPhone");
                    et_phone.setText(phone);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        // The card is selected by the id query parameter alone.
        String url ="http://203.0.113.91:8081/api/bankcard/getUserBankCardById"+"?id="+id;
        LogUtil.e(tag, "=====url===" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }

    private void uploadData() {
        // The callback shows a success toast and finishes only when onResult returns false.
        if (uploadCallBack == null) {
            uploadCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, true)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "上传成功");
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

        // No request is sent unless checkData passes.
        if (!checkData()) {
            return;
        }
        // The token is read from UserManager for each upload.
        String token = UserManager.getInstance().getToken();
        String userName = et_phone_name.getText().toString();
        // Card number, bank name, user name and phone pass through Uri.encode, so spaces or
        // non-ASCII names are escaped. The token and the integer id are appended without encoding.
        String url = "http://203.0.113.91:8081/api/bankcard/updateUserBank" +
                "?bankCardnum=" + Uri.encode(et_add.getText().toString()) +
                "&bankName=" + Uri.encode(tv_bank.getText().toString()) +
                "&userName=" + Uri.encode(userName) +
                "&userPhone=" + Uri.encode(et_phone.getText().toString()) +
                "&token=" + token +
                "&id=" + id;
        // 日志中隐藏 token
        LogUtil.e(tag, "url=" + url.replace("&token=" + token, "&token=***"));
        // The POST carries all of its data in the URL query, not in a request body.
        OkGo.<String>post(url)
                .tag(this)
                .execute(uploadCallBack);

    }
    /**
     * Requires a non-empty name, card number and phone, in that order, and reports only the first
     * one missing; the bank name and phone length are not checked.
     */
    public boolean checkData() {
        String userName = et_phone_name.getText().toString();
        if (StringUtil.isEmpty(userName)) {
            ToastUtil.shortshow(context, "姓名不能为空");
            return false;
        }

        String add = et_add.getText().toString();
        if (StringUtil.isEmpty(add)) {
            ToastUtil.shortshow(context, "卡号不能为空");
            return false;
        }

        String phone = et_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        }


        return true;
    }
}
