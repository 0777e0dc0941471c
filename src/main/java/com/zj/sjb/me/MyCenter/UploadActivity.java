/*
 * Shows the shop's current profile (logo, name, address, category, time and image entries) and
 * links each row to its own editing screen. The profile is fetched again from the server on every
 * onResume, so values changed on a sub-screen appear when the user comes back. The reply also sets
 * judge. That value decides whether the next-step button opens the main screen or only shows a
 * toast saying the information is incomplete.
 */
package com.zj.sjb.me.MyCenter;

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
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.home.activity.MainActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UploadActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;
    @BindView(R.id.tv_nc)
    TextView tv_nc;
    @BindView(R.id.tv_tjdz)
    TextView tv_tjdz;
    @BindView(R.id.tv_xztplx)
    TextView tv_xztplx;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    /**
     * Set from the reply's judge value; 0 lets the next-step button go on. Until the first reply
     * arrives it keeps Java's default of 0.
     */
    int judge;
    @BindView(R.id.tv_mt)
    TextView tv_mt;
    @BindView(R.id.tv_cp)
    TextView tv_cp;
    @BindView(R.id.tv_cd)
    TextView tv_cd;
    @BindView(R.id.tv_hj)
    TextView tv_hj;


    /**
     * Ids in this list that have no case below, such as iv_logo and the tv_ text views, reach the
     * switch and do nothing.
     */
    @OnClick({R.id.ll_dp_logo, R.id.iv_logo, R.id.ll_nc, R.id.tv_nc, R.id.ll_tjdz, R.id.tv_tjdz, R.id.ll_mt,
            R.id.tv_mt, R.id.ll_hj, R.id.tv_hj, R.id.ll_cp, R.id.tv_cp, R.id.bt_next_step, R.id.ll_xzcplx,
            R.id.ll_time, R.id.ll_cd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_dp_logo:
                startActivity(new Intent(this, DPLGActivity.class));
                break;
            case R.id.ll_nc:
                startActivity(new Intent(this, DPMCUserNickNameActivity.class));
                break;
            case R.id.ll_hj:
                startActivity(new Intent(this, SCHJStoreEnvironmentActivity.class));
                break;
            case R.id.ll_cp:
                startActivity(new Intent(this, SCCPMenuPicturesActivity.class));
                break;
            case R.id.bt_next_step:

                // Only judge 0 starts MainActivity and finishes this screen; any other value just
                // shows a toast and stays here.
                if (judge == 0) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    ToastUtil.shortshow(this, "信息上传不完整....");
                }

                break;

            case R.id.ll_xzcplx:
                startActivity(new Intent(this, CXFLActivity.class));
                break;
            case R.id.ll_cd:
                startActivity(new Intent(this, SCCDMenuPicturesActivity.class));
                break;
            case R.id.ll_tjdz:
                startActivity(new Intent(this, TJDZUserAddressActivity.class));
                break;
            // TimeActivity closes itself after a successful save, and onResume then fetches again
            // so tv_time1 shows the new value.
            case R.id.ll_time:
                startActivity(new Intent(this, TimeActivity.class));
                break;
            case R.id.ll_mt:
                startActivity(new Intent(this, SCMTSopraportaActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on first display and on every return from a sub-screen; the cached callBack
        // means repeated calls do not build new callbacks.
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the logo stored in sp at once, before the server replies; an empty or missing
        // value leaves iv_logo as it is.
        String logo = sp.getString("logo", null);
        if (!StringUtil.isEmpty(logo)) {
            Picasso.get().load("http://203.0.113.1:8080/FTP/business/" + logo).tag(this).
                    placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(iv_logo);
        }
    }

    /**
     * Created on the first getData and reused by every later request.
     */
    StringCallback callBack;

    /**
     * 网络请求店铺信息
     */

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult returns true the handler stops, and no field or judge is
                    // updated.
                    if (onResult(jsonObject)) return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    String logo = data.getString("logo");
                    // Replaces the early image once it loads. R.mipmap.iv_head is shown while
                    // loading and on failure.
                    Picasso.get().load("http://203.0.113.1:8080/FTP/business/" + logo)
                            .placeholder(R.mipmap.iv_head).error(R.mipmap.iv_head).into(iv_logo);
                    String busName = data.getString("busName");
                    String avderImg = data.getString("avderImg");
                    String envirImg = data.getString("envirImg");
                    String menuImg = data.getString("menuImg");
                    String menupriceImg = data.getString("menupriceImg");
                    String address = data.getString("address");
                    String kind = data.getString("kind");
                    String time = data.getString("time");
                    // getIntValue returns 0 when the key is missing, which the next-step button
                    // treats the same as complete.
                    judge = data.getIntValue("judge");
                    tv_xztplx.setText(kind);
                    tv_time1.setText(time);
                    tv_nc.setText(busName);
                    // The image entries are shown as the raw strings from the reply, not as
                    // images.
                    tv_mt.setText(avderImg);
                    tv_hj.setText(envirImg);
                    tv_cp.setText(menuImg);
                    tv_cd.setText(menupriceImg);
                    tv_tjdz.setText(address);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }

            };
        }
        // The user id travels in the query string; the POST itself carries no form parameters.
        String url = "http://203.0.113.1:8081/api/Bs/refreshFirstLoanding?sysid=" + UserManager.getInstance().getUserIdStr();
        PostRequest request = OkGo.post(url);
        request.tag(this);
        request.execute(callBack);
    }

}
