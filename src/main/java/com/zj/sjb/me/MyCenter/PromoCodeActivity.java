/*
 * Shows the user's promotion QR code and lets them create a new one. On creation it posts a query
 * for an existing code. A response with code 200 stores the returned image address in imgUrl,
 * loads it into the image view and relabels the button for regeneration; any other code prompts
 * the user to generate one. The button posts a generation request guarded by isUpData, and its
 * success handler loads the new image the same way. Tapping the image opens ImagePreviewActivity
 * with imgUrl as the only list entry, once an address is known.
 */
package com.zj.sjb.me.MyCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.imagepreview.ImagePreviewActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.ArrayList;

public class PromoCodeActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_promo_code)
    ImageView iv_promo_code;
    @BindView(R.id.bt_dl)
    Button bt_dl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        // The lookup starts right after binding, so the image and button label reflect the server
        // state without any tap.
        getDataCode();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Image address from the latest successful lookup or generation; null until then, which blocks
     * the preview.
     */
    String imgUrl;

    @OnClick({R.id.iv_promo_code, R.id.bt_dl})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_promo_code:
                // Before any response has set imgUrl, tapping the image only shows a toast asking
                // the user to generate the code first.
                if (StringUtils.isEmpty(imgUrl)) {
                    ToastUtil.shortshow(this, "请先生成二维码");
                    return;
                }
                // The preview receives a one-entry list under list, a position of 1 and isCache
                // false; how these are read is up to ImagePreviewActivity.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(imgUrl);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", arrayList);//传递数据
                bundle.putInt("position", 1);//传递数据
                bundle.putBoolean("isCache", false);
                Intent intent = new Intent(PromoCodeActivity.this, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_dl:
                getData();
                break;
        }
    }

    StringCallback callBackCode;

    private void getDataCode() {
        if (callBackCode == null) {
            callBackCode = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=展示已有的推广码resp=" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // getInteger yields null when code is absent, so the null check comes before
                    // the unboxing comparison; {code:200,data:…} shows the image, while a missing
                    // or other code takes the else branch.
                    Integer code = jsonObject.getInteger("code");
                    if (code != null && code == 200) {
                        imgUrl = jsonObject.getString("data");
                        // Both no-cache policies make Picasso download the image again instead of
                        // serving it from its memory cache or the HTTP cache.
                        Picasso.get()
                                .load(imgUrl)
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .into(iv_promo_code);
                        bt_dl.setText("重新生成二维码");
                    } else {
                        bt_dl.setText("生成二维码");
                        ToastUtil.shortshow(context, "无二维码,请点击生成推广码");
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

        String url = "http://203.0.113.10:8081/api/Bs/qrCode?sysid=" + UserManager.getInstance().getUserIdStr();
        LogUtil.e(tag, "=展示已有的推广码url=" + url);
        PostRequest<String> postRequest = OkGo.<String>post(url
        );
        postRequest.tag(this);
        postRequest.execute(callBackCode);
    }

    /**
     * True while a generation request is outstanding; getData then shows a toast instead of
     * sending another.
     */
    boolean isUpData = false;
    StringCallback callBack;

    /**
     * Unlike the lookup, this success path does not check code; any response that onResult lets
     * through is taken as holding the new image address in data.
     */
    private void getData() {
        if (isUpData) {
            ToastUtil.shortshow(context, "推广码生成中,请不要快速点击.");
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before onResult is consulted, so even a rejected response allows
                    // another tap.
                    isUpData = false;
                    String resp = response.body();
                    LogUtil.e(tag, "=生成新的推广码resp=" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    imgUrl = jsonObject.getString("data");
                    Picasso.get()
                            .load(imgUrl)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(iv_promo_code);
                    bt_dl.setText("重新生成二维码");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUpData = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // This endpoint takes the user id as busid, while the lookup passes it as sysid; both come
        // from getUserIdStr.
        String url = "http://203.0.113.10:8081/api/staff/generateBusrUserQrcode?busid=" + UserManager.getInstance().getUserIdStr();
        LogUtil.e(tag, "=生成新的推广码url=" + url);
        PostRequest<String> postRequest = OkGo.<String>post(url
        );
        postRequest.tag(this);
        postRequest.execute(callBack);
        // Set after the request is queued, so a quick second tap hits the guard above until a
        // callback clears it.
        isUpData = true;
    }
}
