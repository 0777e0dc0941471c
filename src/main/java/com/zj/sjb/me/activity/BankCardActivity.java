/*
 * Form for adding a bank card: holder name, card number (entered in et_add) and phone, with the
 * card's bank shown in tv_bank while the number is typed. init wires the back button, a
 * punctuation filter on the name, the submit button and the card-number watcher. Submitting calls
 * uploadData, which validates through checkData, builds a query-string URL from the fields and the
 * label text, and posts it. A successful reply shows a toast and closes the screen; a network
 * error only shows a toast.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankCardActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_phone_name)
    EditText et_phone_name;
    @BindView(R.id.et_add)
    EditText et_add;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Created on the first submit and reused afterwards.
     */
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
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
        // Setting this filter replaces any filters the name field already had, such as a length
        // limit from the layout.
        setEditTextInputSpeChat(et_phone_name);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadData();
            }
        });
        et_add.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cardNum = s.toString();
                // The bank lookup runs only once the number has at least 6 characters; for
                // example, "62284" clears the label and "622848" triggers a lookup.
                if (StringUtil.isEmpty(cardNum) || cardNum.length() < 6) {
                    tv_bank.setText("");
                    return;
                }
                BankInfoUtil bankInfo = new BankInfoUtil(cardNum);
                String bankName = bankInfo.getBankName();
                // An "未知" result from BankInfoUtil shows an empty label, and the label text is
                // what gets sent as bankName.
                if (bankName.equals("未知")) {
                    tv_bank.setText("");
                } else {
                    tv_bank.setText(bankName);
                }
            }
        });
    }

    private void uploadData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    JSONObject json = JSON.parseObject(result);
                    // When BaseActivity's onResult returns true, no success toast appears and the
                    // form stays open for another try.
                    if (onResult(json, true))
                        return;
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
        // Validation runs after the callback exists, so a rejected form sends nothing.
        if (!checkData())
            return;

        String cardNum = et_add.getText().toString();
        // The bank name comes from the label filled by the watcher, not from anything the user
        // typed directly.
        String bankName = tv_bank.getText().toString();
        String uid = UserManager.getInstance().getUserIdStr();

        // All values travel in the query string of the POST; the request has no body parameters.
        String url = "http://203.0.113.1:8081/api/bankcard/insertBusBank" +
                "?bankCardnum=" + cardNum +
                "&bankName=" + bankName +
                "&userName=" + et_phone_name.getText().toString() +
                "&userPhone=" + et_phone.getText().toString() +
                "&busId=" + uid;
        LogUtil.e(tag, "url=" + url);

        OkGo.<String>post(url)//
                .tag(this)//
                .execute(callBack);
    }

    /**
     * Checks run in order and stop at the first failure, with a toast naming it. The name must be
     * non-empty and contain no space, the card number non-empty, and the phone non-empty and
     * exactly 11 characters. For example, "1380013800" (10 characters) fails with the wrong-number
     * toast. The card number's length and digits are not checked here.
     */
    public boolean checkData() {
        String s = et_phone_name.getText().toString();
        if (StringUtil.isEmpty(s)) {
            ToastUtil.shortshow(context, "姓名不能为空");
            return false;
        }
        if (s.contains(" ")) {
            ToastUtil.shortshow(context, "姓名中不能有空格");
            return false;
        }
        s = et_add.getText().toString();
        if (StringUtil.isEmpty(s)) {
            ToastUtil.shortshow(context, "卡号不能为空");
            return false;
        }
        s = et_phone.getText().toString();
        if (StringUtil.isEmpty(s)) {
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        }
        if (s.length() != 11) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 禁止EditText输入特殊字符
     */
    public static void setEditTextInputSpeChat(EditText editText) {

        // The pattern is tested against the whole inserted text, so returning "" drops the entire
        // insertion if any character matches. For example, pasting "Li@Ming" inserts nothing.
        // Returning null keeps the input as typed.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher m = p.matcher(source.toString());
                if (m.find()) {
                    return "";
                }
                return null;
            }

        };
        editText.setFilters(new InputFilter[]{filter});
    }

}
