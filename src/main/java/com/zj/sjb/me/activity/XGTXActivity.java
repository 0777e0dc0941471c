/*
 * Screen for replacing an image: the user picks one picture from the gallery or the camera, crops
 * it, sees it in a photo grid and uploads it with the title bar's right button. Both pick paths
 * clear imgPathList, put the single cropped file path into it, and call showImg to hand the list
 * to the grid. uploadFile sends that first path as a multipart file together with the user id. On
 * success it returns the path to the caller as the "logoPath" extra with result code 1.
 * isUploading blocks a second upload while one is in flight, and onActivityResult must keep
 * forwarding results for the camera path to deliver its crop.
 */
package com.zj.sjb.me.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.telmerix.ninephoto.widget.SortableNinePhotoLayout;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.imagepreview.ImagePreviewActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class XGTXActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xg_gridPhotoView1)
    SortableNinePhotoLayout xg_gridPhotoView1;

    /**
     * Set just before the request and reset in onSuccess and onError; while it is true, taps on
     * the right button only show a toast.
     */
    boolean isUploading=false;
    /**
     * Holds at most one path, since every successful pick clears it before adding.
     */
    private ArrayList<String> imgPathList = new ArrayList<>(); //用户提交的图片
    /**
     * Bottom dialog with cancel, camera and gallery entries, built once in initDialog.
     */
    Dialog customDialog;
    View customDialogView;
    TextView dispose1;
    TextView camera;
    TextView select;
    /**
     * Created on the first upload and reused afterwards.
     */
    StringCallback uploadFileCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgtx);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        initDialog();
        initGridPhotoLayout();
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
                uploadFile();
            }
        });
    }

    private void uploadFile() {
        // The in-flight check comes first, so a tap during an upload is reported even when the
        // list is empty.
        if (isUploading){ToastUtil.shortshow(context,"正在上传中,请稍等..."); return;}
        if (ListUtil.isEmpty(imgPathList)){ToastUtil.shortshow(context,"未选择图片"); return;}
        if (uploadFileCallBack==null){
            uploadFileCallBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploading=false;
                    String body = response.body();
                    LogUtil.e(tag,body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult returns true, isUploading has already been reset, so the user
                    // can try again.
                    if (onResult(jsonObject)) return;
                    //成功
                    ToastUtil.shortshow(context, "修改成功");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // imgPathList still holds the uploaded path here, because nothing in this
                    // class clears it between the request and the reply.
                    bundle.putString("logoPath",imgPathList.get(0));
                    intent.putExtras(bundle);
                    // The caller reads result code 1 and the logoPath extra; for example, a
                    // cropped file's absolute path is passed back unchanged.
                    setResult(1, intent);
                    finish();
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading=false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String userIdStr = UserManager.getInstance().getUserIdStr();

        String url ="http://203.0.113.1:8081/api/Bs/updateBsPhoto";

        HttpParams params = new HttpParams();//使用HttpParams，可以上传文件,也可以上传键值对
        params.put("sysid", userIdStr);
        // Only the first path is uploaded.
        params.put("fileName", new File(imgPathList.get(0)));
        // Set only after all checks pass, so an early return never leaves the flag stuck at true.
        isUploading=true;
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(uploadFileCallBack);
    }

    public void initGridPhotoLayout() {
        SortableNinePhotoLayout.Delegate delegate=new SortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                LogUtil.e(tag, "onClickAddNinePhotoItem");
                openGallery();
            }

            @Override
            public void onClickDeleteNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                xg_gridPhotoView1.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("list",imgPathList);
                // The preview gets the full path list and the tapped position plus one, so tapping
                // the first tile sends 1.
                bundle.putInt("position",position+1);
                Intent intent=new Intent(context,ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onNinePhotoItemExchanged(SortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                ToastUtil.shortshow(context, "排序发生变化");
            }
        };
        xg_gridPhotoView1.setDelegate(delegate);
    }

    private void initDialog() {
        View.OnClickListener onClickListener =  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; camera and gallery first start their flow and
                // then dismiss it.
                switch (v.getId()) {
                    case R.id.dispose1:
                        customDialog.dismiss();
                        break;
                    case R.id.camera:
                        showCamera();
                        customDialog.dismiss();
                        break;
                    case R.id.select:
                        openGallery();
                        customDialog.dismiss();
                        break;
                }
            }
        };
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(onClickListener);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(onClickListener);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(onClickListener);


        // Uses the dialog_transparent style, with the window pinned to the bottom edge at full
        // screen width and no vertical offset.
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window window = customDialog.getWindow();
        //操作底部dialog的位置
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ScreenUtils.getScreenWidth();//横向充满(左右无缝隙)
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
    }
    /**
     * 打开照相机
     */
    public void showCamera() {
        // Only checks permissions and never requests them; without camera access it stops with a
        // toast.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        // Both storage permissions must be held; missing either one stops here.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, permissions)) {
            ToastUtil.shortshow(context, "未授予读写权限");
            return;
        }
        // 如果授权则调用打开摄像头拍照
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @NonNull
            @Override
            public Activity getSimpleActivity() {
                return XGTXActivity.this;
            }

            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            @Override
            public void onCropSuccess(@Nullable Uri resultUri) {
                // The path replaces the list only when it is non-empty, but showImg runs either
                // way, so an empty path just redisplays the previous picture.
                String path=resultUri.getPath();
                if (!TextUtils.isEmpty(path)){
                    imgPathList.clear();
                    imgPathList.add(path);
                }
                showImg();
            }

            @Override
            public void onCropError(@NonNull String errorMsg) {
                ToastUtil.shortshow(context, "erooro=" + errorMsg);
            }
        }).openCamera();
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Opens a single-choice gallery with cropping on; the selection event is ignored, and the
        // picture arrives through onCropImageResult.
        RxGalleryFinalApi.getInstance(XGTXActivity.this).onCrop(true).openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {

            }
        }).onCropImageResult(new IRadioImageCheckedListener() {//针对图片裁剪后的结果

            @Override
            public void cropAfter(Object o) {
                LogUtil.e(tag, "裁剪完成");
                // The crop result arrives as a File; a missing file is logged and leaves the
                // previous selection in place.
                File path = (File) o;//得到的是裁剪后的图片
                if (!path.exists()) {
                    LogUtil.e(tag, "裁剪失败");
                    return;
                }
                imgPathList.clear();
                imgPathList.add(path.getAbsolutePath());
                showImg();

                LogUtil.e(tag, path.getAbsolutePath());


            }


            @Override
            public boolean isActivityFinish() {
                LogUtil.e(tag, "返回false不关闭，返回true则为关闭");
                // Returning true lets the gallery screen close after cropping.
                return true;
            }
        });
    }

    private void showImg(){
        // Refreshes the grid from imgPathList after each successful pick.
        xg_gridPhotoView1.setData(imgPathList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to SimpleRxGalleryFinal, which showCamera used to open the camera,
        // so its crop callbacks can fire.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);//默认实现
    }
}
