/*
 * Shows the logged-in user's wallet balance and routes taps to the wallet's other screens. getData
 * posts the user id on every resume, and its success handler stores transactionPassword and writes
 * the balance, formatted to at most two decimals, into tv_sum. onClick reads that stored
 * transactionPassword to decide whether the ll_zm entry opens PasswordActivity or AccountActivity.
 * Until a response has arrived the field is null, so the decision depends on getData having
 * completed first.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;

import java.text.DecimalFormat;

public class MeWalletActivity extends BaseActivity {

    @BindView(R.id.tv_sum)
    TextView tv_sum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_wallet);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    @Override
    protected void onResume() {
        // getData runs on every resume, including the first one after onCreate, so the balance
        // refreshes when the user comes back from any screen opened here.
        getData();
        super.onResume();
    }

    @OnClick({R.id.iv_fh, R.id.ll_tx, R.id.ll_zm, R.id.ll_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fh:
                finish();
                break;
            case R.id.ll_tx:
                startActivity(new Intent(context, ExtractingActivity.class));
                break;
            case R.id.ll_zm:
                // When no password has been loaded, or the server sent the literal "暂无" marker,
                // the user is sent to set one up; otherwise they go to AccountActivity.
                if (StringUtil.isEmpty(transactionPassword) || transactionPassword.equals("暂无")) {
                    startActivity(new Intent(context, PasswordActivity.class));
                } else {
                    startActivity(new Intent(context, AccountActivity.class));
                }
                break;
            case R.id.ll_record:
                startActivity(new Intent(context, ExtractActivity.class));
                break;
        }
    }

    /**
     * Created lazily on the first getData call and reused for every later request from this
     * activity.
     */
    StringCallback callBack;

    public void getData() {
        // When the user is not logged in, no request is made and tv_sum keeps whatever text it
        // already shows.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject json = JSON.parseObject(body);
                    // When onResult returns true, the response is not processed here and neither
                    // the balance nor the stored password changes.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    transactionPassword = data.getString("transactionPassword");
                    double balance = data.getDouble("balance");
                    // The "#.##" pattern drops trailing zeros and keeps at most two decimals, so
                    // 12.0 shows as "12" and 3.456 shows as "3.46".
                    DecimalFormat format=new DecimalFormat("#.##");
                    String balanceText=format.format(balance);
                    tv_sum.setText(balanceText);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The user id is sent as the sysid query parameter in the URL, and the POST carries no
        // form parameters.
        String url = "http://203.0.113.10:8081/api/Bs/getBus?sysid=" + UserManager.getInstance().getUserIdStr();
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }

    public void init() {
    }

    /**
     * Holds the value from the latest wallet response; only onClick reads it, for the ll_zm
     * branch.
     */
    String transactionPassword;

}
