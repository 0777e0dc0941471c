/*
 * Lets the user pick one image from the gallery, previews it in the rounded image view, and
 * uploads it as a multipart post with the user id and an integer "sign" taken from the launching
 * intent. onCreate binds views before init reads "sign", so clicks can only arrive after both are
 * set. Tapping the image opens the gallery; its event stores imgPath and calls showImg. Tapping
 * next step calls uploadFileImage, which needs imgPath to be set. onActivityResult hands gallery
 * results back to the library so its event fires, and a successful upload closes the screen.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.io.File;

public class AmendActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.iv_alter_img)
    RoundedImageView iv_alter_img;

    /**
     * Set to true only after a successful upload that onResult did not stop.
     */
    boolean isSuccess_Charter = false;

    /**
     * Built on the first upload attempt and reused for every later tap.
     */
    StringCallback callback;

    /**
     * Original path of the picked image; it stays null until the gallery returns, and upload
     * refuses to proceed while it is empty.
     */
    private String imgPath;

    /**
     * Sent unchanged as the "sign" form field of the upload.
     */
    int sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    private void init() {
        // The launching intent must carry extras; Bundle.getInt returns 0 when the "sign" key is
        // missing.
        sign = getIntent().getExtras().getInt("sign");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.bt_next_step, R.id.iv_alter_img})
    public void onClick(View view) {
        // The binding class routes both clicks here, so the view id decides between the upload and
        // the gallery.
        switch (view.getId()) {
            case R.id.bt_next_step:
                uploadFileImage();
                break;
            case R.id.iv_alter_img:
                openGallery();
                break;
        }
    }

    private void uploadFileImage() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag,"修改成功=" + result);
                    JSONObject json = JSON.parseObject(result);
                    // When BaseActivity's onResult returns true, the handler stops here, so the
                    // flag stays false and the screen stays open.
                    if (onResult(json))
                        return;

                    isSuccess_Charter = true;

                    LogUtil.e(tag, "图片修改成功");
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

        // The check runs after the callback is built, so an empty path still leaves a ready
        // callback but sends no request.
        if (StringUtil.isEmpty(imgPath)) {
            ToastUtil.shortshow(context, "请选择图片");
            return;
        }
        String userId = UserManager.getInstance().getUserIdStr();
        HttpParams params = new HttpParams();
        params.put("busid", userId);
        params.put("sign", sign);
        // Passing a File value makes OkGo send the request as multipart, with the image under the
        // "file" field.
        params.put("file", new File(imgPath));
        // Tagging with the activity lets requests be cancelled by that tag.
        OkGo.<String>post("http://203.0.113.1:8081/api/Bs/updateAuditImg")
                .tag(this)//
                .params(params)
                .execute(callback);
    }


    private void openGallery() {
        // The limit of 1 means at most one image comes back; the loop keeps the original path of
        // the last result.
        RxGalleryFinalApi.openMultiSelectImage(this, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                for (MediaBean mediaBean : imageMultipleResultEvent.getResult()) {
                    String originalPath = mediaBean.getOriginalPath();
                    imgPath = originalPath;
                }
                showImg();

            }
        });
    }

    private void showImg() {
        // Picasso decodes the local file off the main thread and then sets it on the image view.
        Picasso.get().load(new File(imgPath)).into(iv_alter_img);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the gallery library never receives its result, and onEvent would
        // not fire.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }
}
