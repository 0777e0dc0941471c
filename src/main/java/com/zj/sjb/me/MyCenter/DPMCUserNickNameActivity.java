/*
 * Lets the user edit a name and save it to the server. The right title action validates the text,
 * then posts it as the busName query parameter along with the current user id. The screen closes
 * once the response passes onResult. The left title icon closes the screen without saving. One
 * StringCallback is created on the first submit and reused for later ones.
 */
package com.zj.sjb.me.MyCenter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class DPMCUserNickNameActivity extends BaseActivity {

    @BindView(R.id.title_lefter)
    ImageView title_lefter;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.et_nickname)
    EditText et_nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_nick_name);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and init below uses the bound fields at once.
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    private void init() {
        title_lefter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    /**
     * Validation runs first, so empty or space-containing input never reaches the network and only
     * produces a toast.
     */
    private void getData() {
        if (!checkData()) return;
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // When onResult returns true the response counts as handled and the screen
                    // stays open; only otherwise is the success toast shown and the activity
                    // finished.
                    if (onResult(result)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "保存成功");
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

        // Uri.encode percent-escapes the entered text so characters such as & or = cannot split
        // the query string; for example A&B is sent as A%26B.
        PostRequest<String> request = OkGo.<String>post("http://203.0.113.10:8081/api/Bs/updateBusName?sysid=" + UserManager.getInstance().getUserIdStr() + "&busName=" + Uri.encode(et_nickname.getText().toString()));
        // Tagging the request with this activity lets OkGo find or cancel it by that tag.
        request.tag(this);
        request.execute(callBack);
    }

    /**
     * Null until the first getData call, which creates it; later submits reuse the same instance.
     */
    StringCallback callBack;

    public boolean checkData() {
        String nickName = et_nickname.getText().toString();
        if (StringUtil.isEmpty(nickName)) {
            ToastUtil.shortshow(context, "店铺名称不能为空");
            return false;
        }
        // Only the plain space character is rejected; tabs and other whitespace pass this check.
        if (nickName.contains(" ")) {
            ToastUtil.shortshow(context, "店铺名称中不能有空格");
            return false;
        }


        return true;
    }
}
