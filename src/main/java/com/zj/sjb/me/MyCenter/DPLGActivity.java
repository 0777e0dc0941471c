/*
 * Lets the user pick or photograph a store logo, crop it, preview it in a sortable photo grid and
 * upload it. Picked and captured images are added as local paths to imgPathList, and showImg
 * pushes that list to the grid. The title's right button calls uploadFile, which posts the first
 * path as a file together with the user id. The isUploading flag rejects a new upload until the
 * running one calls back. A bottom dialog offers camera, gallery or cancel, and onActivityResult
 * passes results on to the camera-and-crop helper.
 */
package com.zj.sjb.me.MyCenter;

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
import android.widget.ImageView;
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
import com.lzy.okgo.request.PostRequest;
import com.telmerix.ninephoto.widget.SortableNinePhotoLayout;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.imagepreview.ImagePreviewActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 店铺Logo上传
 */
public class DPLGActivity extends BaseActivity {

    @BindView(R.id.title_lefter)
    ImageView title_lefter;

    @BindView(R.id.title_right)
    TextView title_right;

    /**
     * 底部图片选择框
     */
    View customDialogView;
    /**
     * Built once in initDialog; each of its buttons dismisses it after starting its action.
     */
    Dialog customDialog;
    /**
     * 取消  按钮
     */
    TextView dispose1;
    /**
     * 拍照 按钮
     */
    TextView camera;
    /**
     * 选择 按钮
     */
    TextView select;
    /**
     * Its delegate, set in initGridPhotoLayout, handles add, delete, tap and reorder events on the
     * thumbnails.
     */
    @BindView(R.id.gridPhotoView)
    SortableNinePhotoLayout gridPhotoView;

    /**
     * 是否正在上传
     */
    boolean isUploading = false;
    /**
     * Built on the first upload and reused for later ones; both of its paths clear isUploading.
     */
    StringCallback uploadFileCallBack;

    /**
     * 图片路径集合(本地图片)
     */
    private ArrayList<String> imgPathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dplg);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        initDialog();
        initGridPhotoLayout();
    }

    private void init() {
        title_lefter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFile();
            }
        });
    }

    private void uploadFile() {
        // A second tap while a request is running only shows a toast, so the same logo is not
        // posted twice.
        if (isUploading) {
            ToastUtil.shortshow(context, "正在上传中,请稍等...");
            return;
        }
        // Both the gallery and camera callbacks add to imgPathList, so this stays empty until one
        // of them succeeds.
        if (ListUtil.isEmpty(imgPathList)) {
            ToastUtil.shortshow(context, "未选择图片");
            return;
        }

        if (uploadFileCallBack == null) {
            uploadFileCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The flag is cleared before onResult so that a rejected response still allows
                    // another attempt.
                    isUploading = false;
                    String result = response.body();
                    LogUtil.e(tag, "=====上传Logo====" + result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "上传成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String userid = UserManager.getInstance().getUserIdStr();
        HttpParams params = new HttpParams();
        params.put("sysid", userid);
        // Only the first path in the list is sent, as a File under the key fileName, whatever else
        // has been picked.
        params.put("fileName", new File(imgPathList.get(0)));
        PostRequest request = OkGo.post("http://203.0.113.10:8081/api/Bs/updateBsPhoto")
                .tag(this)
                .params(params);
        // The flag is set only after both checks pass, just before the request starts.
        isUploading = true;
        request.execute(uploadFileCallBack);
    }

    /**
     * 初始化图片预览座
     */
    public void initGridPhotoLayout() {
        SortableNinePhotoLayout.Delegate delegate = new SortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                LogUtil.e(tag, "onClickAddNinePhotoItem");
                // The add tile opens the gallery directly rather than the bottom dialog.
                openGallery();
            }

            @Override
            public void onClickDeleteNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removes the thumbnail from the grid at the tapped position.
                gridPhotoView.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Bundle bundle = new Bundle();
                // The preview gets the whole path list and a one-based position, so tapping the
                // first thumbnail sends 1.
                bundle.putStringArrayList("list", imgPathList);
                bundle.putInt("position", position + 1);

                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void onNinePhotoItemExchanged(SortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                // A reorder only shows a toast; nothing else reacts to it.
                ToastUtil.shortshow(context, "排序发生变化");
            }
        };
        gridPhotoView.setDelegate(delegate);
    }


    /**
     * 初始化dialog
     */
    private void initDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three dialog buttons share this listener and are told apart by view id.
                switch (view.getId()) {
                    case R.id.camera:
                        showCamera();
                        customDialog.dismiss();
                        break;
                    case R.id.select:
                        openGallery();
                        customDialog.dismiss();
                        break;
                    case R.id.dispose1:
                        customDialog.dismiss();
                        break;
                }
            }
        };

        // The dialog content is inflated with no parent, and its buttons are looked up in it
        // below.
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        //得到控件
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(listener);
        //得到控件
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(listener);
        //得到控件
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(listener);
        //设置dialog布局
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        //获得dialog的window窗口
        Window window = customDialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity, full screen width and a zero y offset place the dialog flush with the
        // bottom edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        lp.y = 0;//设置Dialog距离底部的距离
//将属性设置给窗体
        window.setAttributes(lp);
    }


    public void showCamera() {
        // Permissions are only checked here: if camera or storage access is missing, a toast is
        // shown and no camera starts.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        String[] permission_Storage = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, permission_Storage)) {
            ToastUtil.shortshow(context, "未授予读写权限");
            return;
        }
        // Starts the camera with cropping, and getSimpleActivity supplies this activity as the
        // host.
        SimpleRxGalleryFinal.get()
                .init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {

                    @NonNull
                    @Override
                    public Activity getSimpleActivity() {
                        return DPLGActivity.this;
                    }

                    @Override
                    public void onCropCancel() {
                        LogUtil.e(context, "裁剪被取消");
                    }

                    @Override
                    public void onCropSuccess(@Nullable Uri uri) {
                        String path = uri.getPath();
                        // An empty path is not added, but the grid is still refreshed.
                        if (!TextUtils.isEmpty(path)) {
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

    private void openGallery() {
        // Opens the single-image gallery with cropping on; the picked image arrives through
        // cropAfter, and the onEvent handler is empty.
        RxGalleryFinalApi.getInstance(this);
        RxGalleryFinalApi.onCrop(true)
                .openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {

                    }
                }).onCropImageResult(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {
                LogUtil.e(tag, "裁剪完成");
                // The crop result is cast to File, and if that file does not exist the result is
                // only logged.
                File file = (File) t;
                if (!file.exists()) {
                    LogUtil.e(tag, "裁剪失败");
                } else {
                    imgPathList.add(file.getAbsolutePath());
                    showImg();
                    LogUtil.e(tag, file.getAbsolutePath());
                }

            }

            @Override
            public boolean isActivityFinish() {
                LogUtil.e(tag, "返回false不关闭，返回true则为关闭");
                // This method returns true, which its log message describes as closing the
                // gallery.
                return true;
            }
        });
    }


    /**
     * 显示图片
     */
    private void showImg() {
        // Pushes the current path list to the grid after each successful add.
        gridPhotoView.setData(imgPathList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and crop flow started in showCamera receives its result through this
        // forwarding call.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

}
