/*
 * Screen for changing a name. The EditText starts with the businessname extra; the right title-bar
 * button validates and posts the text, and the left one closes the screen. uploadData sends the
 * current user id and the encoded name as query parameters in a POST with no body. Its shared
 * callback logs the reply and lets onResult judge it, then finishes with a toast when onResult
 * returns false, or shows the network-failure toast on error.
 */
package com.zj.sjb.me.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

public class XGNCActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgnc);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    private void init(){
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadData();
            }
        });
        // Null when the launching intent lacks the extra, which leaves the field blank.
        String businessname=getIntent().getStringExtra("businessname");
        et_nick_name.setText(businessname);
    }

    private void uploadData(){
        if (!checkData()){return;}
        // Built once and kept in callBack, so every later upload reuses it.
        if(callBack==null){
            callBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag,body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // Returning here keeps the screen open so the user can retry.
                    if (onResult(jsonObject)) return;
                    //成功
                    ToastUtil.shortshow(context, "修改成功");
                    finish();
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        // Uri.encode percent-encodes the name so that characters such as spaces or '&' cannot
        // break the query; "x&y" becomes "x%26y".
        String url ="http://203.0.113.1:8081/api/Bs/updateBusName?sysid="
                + UserManager.getInstance().getUserIdStr() +"&busName="+Uri.encode(et_nick_name.getText().toString()) ;
        LogUtil.e(tag, "url=========" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);

    }
    /**
     * Guards uploadData: an empty name yields a toast and false, so no request is made.
     */
    public boolean checkData(){
        String name=et_nick_name.getText().toString();
        if(StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "昵称不能为空");return false;
        }
        return true;
    }
}
