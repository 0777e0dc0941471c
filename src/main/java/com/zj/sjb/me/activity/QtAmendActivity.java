/*
 * Lets the user pick one image from the gallery, shows a preview, and uploads it as the
 * replacement file for the record whose id arrived in the starting intent. Tapping the image opens
 * the picker, whose result sets imgPath and draws the picture with Picasso. Tapping the next-step
 * button posts id and file together, and a response that onResult does not take over closes the
 * screen. onActivityResult forwards results to the gallery library so that its selection event can
 * be delivered.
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
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.io.File;
import java.util.List;

/**
 * 其他资质图片修改
 */
public class QtAmendActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_alter_img)
    RoundedImageView iv_alter_img;

    /**
     * The record id that the upload sends. QTPZActivity puts it in the "id" extra.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        ButterKnife.bind(this);
        initSystemBar(true);
        init();
    }

    private void init() {
        id = getIntent().getExtras().getInt("id");

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    boolean isSuccess_Charter = false;

    /**
     * Created on the first upload and reused on later taps.
     */
    StringCallback callback;
    @OnClick({R.id.bt_next_step, R.id.iv_alter_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next_step:
                //立即修改
                uploadFileImage();
                break;
            case R.id.iv_alter_img:
                openGallery();
                break;
        }
    }

    /**
     * 上传修改后的图片
     */
    private void uploadFileImage() {
        if (callback==null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag,"修改成功="+body);
                    JSONObject jsonObj = JSON.parseObject(body);
                    if (onResult(jsonObj)){
                        return;
                    }
                    // Set only on the success path, just before the screen closes.
                    isSuccess_Charter=true;
                    LogUtil.e(tag,"图片修改成功");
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

        //检查数据是否正确
        if (StringUtil.isEmpty(imgPath)){
            ToastUtil.shortshow(context,"请选择图片");
            return;
        }

        // The id and the chosen file travel in the same parameter set, so the server receives both
        // in one request.
        HttpParams params  = new HttpParams();
        params.put("id",id);
        File file = new File(imgPath);
        params.put("file", file);

        PostRequest request = OkGo.<String>post("http://203.0.113.1:8081/api/Bs/updateAuditElseImg").tag(this);
        request.params(params).execute(callback);
    }

    private String imgPath;

    private void openGallery() {
        // The limit of 1 lets the user select a single image. The loop keeps the last path it
        // sees, which with one pick is that image.
        RxGalleryFinalApi.openMultiSelectImage(this, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                List<MediaBean> result = imageMultipleResultEvent.getResult();
                for (MediaBean mediaBean: result){
                    String originalPath = mediaBean.getOriginalPath();
                    imgPath  = originalPath;
                }
                // The preview is refreshed right after imgPath changes, so it always shows the
                // file that would be uploaded.
                showImg();
            }
        });
    }

    private void showImg() {
        // Loads the local file from imgPath into the rounded image view.
        Picasso.get().load(new File(imgPath)).into(iv_alter_img);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery library's selection callback depends on receiving this result.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

}
