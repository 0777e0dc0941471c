/*
 * Collects local image paths from a multi-select gallery or from the camera with cropping, shows
 * them in a sortable photo grid, and uploads them to the server when the title bar's right button
 * is pressed. Gallery and crop callbacks append to imgPathList and then call showImg, which pushes
 * that list into the grid; tapping a tile opens a preview of the same list. uploadFile sends every
 * path in imgPathList as the multipart "file" field, together with the current user id and a sign
 * value of 2. The isUploading flag blocks a second request until the first callback arrives, and
 * onActivityResult must forward results to SimpleRxGalleryFinal for the camera path to report
 * back.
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
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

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
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

//商家中心-商家菜谱图片
public class SCCPMenuPicturesActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call and after unbind.
     */
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.gridPhotoView)
    SortableNinePhotoLayout gridPhotoView;
    //dialog
    Dialog customDialog;
    /**
     * Inflated once in initDialog; its three TextViews route clicks to dismiss, camera capture or
     * gallery selection.
     */
    View customDialogView;
    TextView dispose1, camera, select;
    /**
     * True from just before the request is sent until onSuccess or onError runs; while it is set,
     * uploadFile refuses to start another upload.
     */
    boolean isUploading = false;
    /**
     * Selected image paths in the order they were added; the gallery and camera callbacks append
     * to it, the preview screen reads it, and uploadFile turns each entry into a File.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up titleBarView and
        // gridPhotoView in the inflated layout; init and initGridPhotoLayout use those fields, so
        // they must run after the bind.
        setContentView(R.layout.activity_sccp_pictures);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        initDialog();
        initGridPhotoLayout();
    }

    private void init() {
        // The left button closes the screen without uploading; the right button starts the upload.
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

    /**
     * Created on the first upload attempt and reused for every later one.
     */
    StringCallback uploadFileCallBack;

    private void uploadFile() {
        // A press while a request is in flight only shows a toast, and no extra request is sent.
        if (isUploading) {
            ToastUtil.shortshow(context, "上传中...");
            return;
        }
        if (uploadFileCallBack == null) {
            uploadFileCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The flag is reset before parsing, so the user can retry even when the server
                    // rejects the upload.
                    isUploading = false;
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult, inherited from BaseActivity, returns true the callback stops
                    // here, so the success toast and finish only happen when it returns false.
                    if (onResult(json)) return;
                    ToastUtil.shortshow(context, "上传成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    // Clearing the flag on error lets the user press upload again after a network
                    // failure.
                    isUploading = false;
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // This check runs before isUploading is set, so an empty selection leaves the flag false
        // and sends nothing.
        if (ListUtil.isEmpty(imgPathList)) {
            ToastUtil.shortshow(context, "请选择图片");
            return;
        }
        String userIdStr = UserManager.getInstance().getUserIdStr();
        HttpParams params = new HttpParams();
        params.put("sysid", userIdStr);
        // The store environment screen posts to the same URL with the same fields; its request
        // differs from this one only in this value.
        params.put("sign", 2); //1环境 2菜谱

        isUploading = true;
        List<File> fileList = new ArrayList<>();
        // Each path, in list order, is wrapped as a File, and all of them are sent under the
        // single key "file".
        for (String path : imgPathList) {
            File file = new File(path);
            fileList.add(file);
        }
        params.putFileParams("file", fileList);

        String url = "http://203.0.113.1:8081/api/Bs/uploadMusImg";
        // Tagging the request with this activity lets OkGo cancel it by that tag; the outcome
        // arrives on uploadFileCallBack.
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(uploadFileCallBack);
    }

    public void initGridPhotoLayout() {
        SortableNinePhotoLayout.Delegate mDelegate = new SortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickDeleteNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removal goes through the grid only; nothing in this callback changes
                // imgPathList.
                gridPhotoView.removeItem(position);
            }

            @Override
            public void onClickAddNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The grid's add tile goes straight to the gallery; the camera option is reachable
                // only from customDialog.
                LogUtil.e(tag, "onClickAddNinePhotoItem");
                openGallery();
            }

            @Override
            public void onClickNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", imgPathList);
                // The preview receives the whole imgPathList and a 1-based index: tapping the
                // first tile (position 0) sends 1.
                bundle.putInt("position", position + 1);
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onNinePhotoItemExchanged(SortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                // Reordering only shows a toast here; this callback leaves imgPathList as it is.
                ToastUtil.shortshow(context, "排序发生变化");
            }
        };
        gridPhotoView.setDelegate(mDelegate);
    }

    private void initDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action option starts its action and then dismisses the dialog; dispose1
                // only dismisses.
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
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        // The window attributes are changed after setContentView so that the dialog sits on the
        // bottom edge (y offset 0) and spans the full screen width.
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        lp.y = 0;
        customDialog.getWindow().setAttributes(lp);
    }

    public void showCamera() {
        // Permissions are only checked here, never requested: a missing camera permission stops
        // with a toast before storage is checked, and both read and write storage must be granted.
        boolean hasCamera = EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA);
        if (!hasCamera) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        String[] perms = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        boolean hasPermissions = EasyPermissions.hasPermissions(context, perms);
        if (!hasPermissions) {
            ToastUtil.shortshow(context, "未授予读写权限");
            return;
        }
        // init registers the crop listener with the SimpleRxGalleryFinal singleton before
        // openCamera runs; the camera and crop results come back through onActivityResult below.
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @NonNull
            @Override
            public Activity getSimpleActivity() {
                return SCCPMenuPicturesActivity.this;
            }

            /**
             * cancel rxbus event
             */
            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            /**
             * crop success ,return final image URL
             *
             * @param resultUri the crop image resource Uri(include file format )
             */
            @Override
            public void onCropSuccess(@Nullable Uri resultUri) {
                // A non-empty crop path is appended, and showImg refreshes the grid even when
                // nothing was added.
                String path = resultUri.getPath();
                if (!TextUtils.isEmpty(path)) imgPathList.add(path);
                showImg();
            }

            /**
             * @params errorMessage the error description
             */
            @Override
            public void onCropError(@NonNull String errorMessage) {
                ToastUtil.shortshow(context, "erooro=" + errorMessage);
            }
        }).openCamera();
    }

    private void openGallery() {
        // The limit shrinks with what is already held: with 3 paths stored, the picker allows 6
        // more, so this path never takes the total past nine.
        RxGalleryFinalApi.openMultiSelectImage(this, 9 - imgPathList.size(), new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                // Every picked image's original path is appended in the order the picker returns
                // them, and the grid is refreshed once after the loop.
                for (MediaBean mediaBean : imageMultipleResultEvent.getResult()) {
                    String originalPath = mediaBean.getOriginalPath();
                    imgPathList.add(originalPath);
                }
                showImg();
            }
        });
    }

    private void showImg() {
        // The whole list is handed to the grid on each call, so the grid reflects every path added
        // so far.
        gridPhotoView.setData(imgPathList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets SimpleRxGalleryFinal finish the camera and crop steps it started and
        // then call the crop listener set in showCamera.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }
}
