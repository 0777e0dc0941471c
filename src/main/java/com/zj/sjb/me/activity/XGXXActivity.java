/*
 * Shows a merchant's profile screen. It loads the logo, address, announcement text, name, business
 * hours and kind name from the server and fills the rows. Each row tap opens a separate editing
 * screen. Data flows from getData's callback into four String fields and the text views, and three
 * of those fields are passed as Intent extras so their editors start with the current value.
 * Because getData runs in onResume, the screen reloads whenever the user comes back from an
 * editor, so saved changes appear without further wiring.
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
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class XGXXActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_grxx_head)
    CircleImageView iv_grxx_head;
    @BindView(R.id.tv_grxx_xgdz)
    TextView tv_grxx_xgdz;
    @BindView(R.id.tv_grxx_xggg)
    TextView tv_grxx_xggg;
    @BindView(R.id.tv_grxx_mc)
    TextView tv_grxx_mc;
    @BindView(R.id.tv_grxx_cplx)
    TextView tv_grxx_cplx;
    @BindView(R.id.tv_xgsj)
    TextView tv_xgsj;

    /**
     * These are filled only by the server response and stay null until the first load succeeds, so
     * a tap before then sends a null extra to the editor.
     */
    String businessadd;
    String businessType;
    String businessname;
    String businessHours;
    /**
     * Created on the first getData call and reused for later refreshes, so each resume does not
     * build a new handler.
     */
    StringCallback callBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgxx);
        ButterKnife.bind(this);
        initSystemBar(true,false);
        init();

    }

    /**
     * Runs on the first start as well as on every return, and always after onCreate has bound the
     * views the callback writes to.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * One handler serves all eight rows, and the switch picks the target screen by view id. The
     * head, address, kind, certificate and other rows open their screens without extras.
     */
    @OnClick({R.id.ll_head, R.id.ll_dpmc, R.id.ll_xggg, R.id.ll_xgdz, R.id.ll_cplx, R.id.ll_xgyysj, R.id.ll_certificate, R.id.ll_other})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_head:
                startActivity(new Intent(this, XGTXActivity.class));
                break;
            case R.id.ll_xgdz:
                startActivity(new Intent(this,XGDZActivity.class));

                break;
            case R.id.ll_xggg:
                //修改经营公告
                intent = new Intent(context, XGGGActivity.class);
                intent.putExtra("businessType", businessType);
                startActivity(intent);
                break;
            case R.id.ll_dpmc:
                //修改商户名称
                intent = new Intent(context, XGNCActivity.class);
                intent.putExtra("businessname", businessname);
                startActivity(intent);
                break;
            case R.id.ll_xgyysj:
                //修改营业时间
                intent = new Intent(context, XGYYSJActivity.class);
                intent.putExtra("businessHours", businessHours);
                startActivity(intent);
                break;
            case R.id.ll_cplx:
                startActivity(new Intent(this,XGCXFLActivity.class));
                break;
            case R.id.ll_certificate:
                startActivity(new Intent(this,ZZXXActivity.class));
                break;
            case R.id.ll_other:
                startActivity(new Intent(this,QTPZActivity.class));
                break;
        }
    }

    /**
     * Posts with the user id as the sysid query parameter. On success it copies fields of the
     * "data" object into the fields and views. On failure it logs the response and shows the
     * network-failure toast.
     */
    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject parse = JSON.parseObject(response.body());
                    // onResult from the base activity judges the reply. A true result stops here,
                    // leaving the previous values on screen.
                    if (onResult(parse)) {
                        return;
                    }
                    JSONObject jsonObject = parse.getJSONObject("data");
                    String logo = jsonObject.getString("logo");

                    // The logo value is a file name appended to the image base path, and Picasso
                    // loads it asynchronously into the round head view.
                    Picasso.get()
                            .load("http://203.0.113.1:8080/FTP/business/" + logo)
                            .into(iv_grxx_head);
                    businessadd = jsonObject.getString("businessadd");
                    businessType = jsonObject.getString("businessType");
                    businessname = jsonObject.getString("businessname");
                    businessHours = jsonObject.getString("businessHours");
                    // The kind name is shown but not kept in a field, because no editor is given
                    // it as an extra.
                    String kindName = jsonObject.getString("kindname");

                    tv_grxx_xgdz.setText(businessadd);
                    tv_grxx_xggg.setText(businessType);
                    tv_grxx_mc.setText(businessname);
                    tv_xgsj.setText(businessHours);
                    tv_grxx_cplx.setText(kindName);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "http://203.0.113.1:8081/api/Bs/getBus?sysid=" + UserManager.getInstance().getUserIdStr();
        // Tagging with the activity lets pending requests be cancelled later by this tag.
        OkGo.<String>post(url)                     // 请求方式和请求url
                .tag(this)               // 请求的 tag, 主要用于取消对应的请求
                .execute(callBack);

    }


}
