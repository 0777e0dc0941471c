/*
 * Runs a withdrawal screen: it loads the user's account and default bank card, sends an SMS code
 * with a 60-second resend countdown, and submits a withdrawal after checking the amount, balance,
 * code and card locally. onResume calls getDefault, whose callback stores loginName and balance
 * and, when a default card exists, calls getData to load the card and its id. getSMSData needs
 * loginName, and getDrawing needs balance, id and loginName, so both depend on those requests
 * having succeeded first. A Timer thread counts down while the main-thread Handler updates
 * tv_send, and setPricePoint limits the amount field to two decimal places.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提现
 */
public class ExtractingActivity extends BaseActivity {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.bg_img)
    ImageView bg_img;//背景
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;//银行卡名字
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;//银行卡类型
    @BindView(R.id.tv_bank_coad)
    TextView tv_bank_coad;//银行卡号
    @BindView(R.id.tv_send)
    TextView tv_send;//发送验证码
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;//储蓄背景
    @BindView(R.id.ll_bank_1)
    LinearLayout ll_bank_1;//没有绑定
    @BindView(R.id.et_value)
    EditText et_value;//提现金额
    @BindView(R.id.et_yzm)
    EditText et_yzm;//验证码



    /**
     * Set only by the card request; while it is 0, getDrawing refuses to submit.
     */
    int id; //银行卡ID

    StringCallback callBack;
    StringCallback smsCallBack;
    StringCallback cardCallBack;
    StringCallback cashCallBack;


    /**
     * Equals 60 only when no countdown is running, which is what onClick tests before sending
     * another code.
     */
    private int countSeconds = 60; // 倒数秒数
    Timer timer; // 计时器


    String money;
    double value;
    /**
     * Stored from the account request and checked locally before a withdrawal; it is 0.0 until
     * that request succeeds.
     */
    double balance;
    String loginName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extracting);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        // Attached once here, so the watcher stays on et_value for the life of the activity.
        setPricePoint(et_value);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume reloads the card after the user returns from BankSelectActivity.
        getDefault();
    }
    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_bank, R.id.tv_send, R.id.tv_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bank:
                startActivity(new Intent(this,BankSelectActivity.class));
                break;
            case R.id.tv_send:
                // A tap while countSeconds is, say, 18 only toasts the remaining seconds and sends
                // nothing.
                if(countSeconds == 60){
                    getSMSData();
                }else{
                    Toast.makeText(this, countSeconds + "秒后再获取", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_tx:
                getDrawing();
                break;
        }
    }
    //获取默认银行卡
    public void getDefault() {

        // Created on the first resume and reused; each response overwrites loginName and balance.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult returns true, neither loginName, balance nor the card views
                    // change.
                    if (onResult(jsonObject)) return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    loginName =data.getString("loginName");
                    int defaultCardFlag = data.getIntValue("defaultCardFlag");
                    balance = data.getDouble("balance");
                    // A flag of 0 shows ll_bank_1 in place of the card views and skips the card
                    // request.
                    if (defaultCardFlag==0){
                        bg_img.setVisibility(View.GONE);
                        ll_xy.setVisibility(View.GONE);
                        ll_bank_1.setVisibility(View.VISIBLE);
                    }else {
                        bg_img.setVisibility(View.VISIBLE);
                        ll_xy.setVisibility(View.VISIBLE);
                        ll_bank_1.setVisibility(View.GONE);
                        getData();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "http://203.0.113.10:8081/api/Bs/getBus?sysid="+UserManager.getInstance().getUserIdStr();
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(callBack);
    }
    private void getData() {
        if (cardCallBack == null) {
            cardCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject)) return;
                    JSONObject data = jsonObject.getJSONObject("data");

                    String bankImg = data.getString("bankImg");
                    // This id is what getDrawing sends as bankId.
                    id = data.getInteger("id");

                    Picasso.get().load("http://files.example:8080/FTP"+bankImg)
                            .placeholder(PicassoUtil.bank) //占位图，ImageView显示之前显示的内容
                            .error(PicassoUtil.bank)     //错误图，下载失败时显示
                            .into(bg_img);

                    String bankName = data.getString("bankName");
                    tv_bank_name.setText(bankName);

                    String abbreviation = data.getString("abbreviation");
                    tv_bank_type.setText(abbreviation);
                    String bankNum = data.getString("bankNum");
                    tv_bank_coad.setText(bankNum);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);

                }
            };
        }
        String url = "http://203.0.113.10:8081/api/bankcard/getBusDefaultCard?busid="+UserManager.getInstance().getUserIdStr();
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(cardCallBack);
    }
    //获取验证码
    private void getSMSData() {
        // Does nothing, not even starting the countdown, until the account request has supplied
        // loginName.
        if (StringUtil.isEmpty(loginName)) {
            return;
        }
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    // The response only goes to onResult with true as its second argument; on
                    // success the screen is left as it is, and the countdown is already running.
                    if (onResult(jsonObject, true)) return;
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "http://203.0.113.10:8081/api/send/sendSms?phone="+loginName;
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(smsCallBack);
        // The countdown starts as soon as the request is sent, whatever the response turns out to
        // be.
        startTimer();
    }
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // Each countdown gets a fresh task, while the shared Timer is created once and reused.
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                countSeconds -= 1;
                // Runs on the timer thread, so the view change goes through handler. The first run
                // fires at once, so 59 shows right away; values 59 down to 0 send message 1, and
                // the run that reaches -1 sends message 2 and cancels itself, about 60 seconds
                // after the start.
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    cancel();
                }

            }
        };
        // 从0ms开始启动计时，每1s回调一次
        timer.schedule(timerTask, 0, 1 * 1000);
    }

    /**
     * Created on the main thread with that thread's looper, so handleMessage runs there and may
     * touch tv_send.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 倒计时一秒时 执行
                    tv_send.setText("(" + countSeconds + ")后再获取");
                    break;
                case 2:
                    // 倒计时终了 执行
                    countSeconds = 60;
                    tv_send.setText("发送验证码");
                    break;
            }

        }
    };


    //绑定提现
    public void getDrawing() {
        if (cashCallBack == null) {
            cashCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject, true)) return;
                    // finish closes the screen only after success; a response that onResult
                    // handles keeps the form open for another try.
                    ToastUtil.shortshow(context,"提现成功");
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

        // The checks run in order and the first failure stops the submit: an empty amount returns
        // silently, and every later check toasts a reason.
        money = et_value.getText().toString();

        if (StringUtil.isEmpty(money)) return;
        try {
            // Unparseable text such as "1.2.3" becomes 0.0 and is then rejected by the next check.
            value = Double.valueOf(money);
        } catch (Exception e) {
            value = 0.0;
        }
        if (value<=0){
            ToastUtil.shortshow(context,"请输入正确的提现金额");
            return;
        }
        // With a balance of 0.5 any amount is refused here; with a balance of 50, an amount of 60
        // fails the next check while 50 passes.
        if (balance<1){
            ToastUtil.shortshow(context,"提现失败:可提现余额少于1元");
            return;
        }
        if (value>balance){
            ToastUtil.shortshow(context,"提现失败:暂无可操作金额");
            return;
        }
        String yzm = et_yzm.getText().toString();
        if (StringUtil.isEmpty(yzm)){
            ToastUtil.shortshow(context,"请输入验证码");
            return;
        }
        // Only the length of the code is checked locally: 4 to 6 characters inclusive.
        if (yzm.length()<4||yzm.length()>6){
            ToastUtil.shortshow(context,"验证码为4-6位");
            return;
        }
        // id is still 0 when no default card has loaded.
        if (id == 0) {
            ToastUtil.shortshow(context, "请选择到账银行卡");
            return;
        }
        // The amount goes out as the raw typed text in money, not the parsed value, and phone
        // reuses loginName.
        String url = "http://203.0.113.10:8081/api/Bs/getCash?busid="+ UserManager.getInstance().getUserIdStr()+"&money="+money
        +"&bankId="+id+"&phone="+loginName+"&code="+yzm;

        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(cashCallBack);
    }
    /**
     * 保留小数点后2位。
     *
     * @param editText EditText文本框对象
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Cuts anything past two decimals: "12.345" has its dot at index 2 and length 6,
                // so 6 - 1 - 2 = 3 > 2, and the text becomes "12.34" with the cursor at the end.
                // setText fires this watcher again, which then finds nothing to cut.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // A lone dot becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is reset to "0", while "0.5"
                // is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops further countdown ticks once the activity is being destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
