/*
 * Collects images for upload, either picked from the gallery up to nine at a time or taken with
 * the camera and cropped, shows them in a sortable grid and uploads them in one multipart request.
 * imgPathList is the shared list of local paths: gallery and camera results append to it, showImg
 * hands it to gridPhotoView, and the preview and the upload both read it. The title bar's right
 * action calls uploadFile, which rejects an empty list, posts sysid, sign and every path as file
 * parts, and finishes the activity on success. isUploading blocks repeat uploads until a callback
 * reports.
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

public class SCCDMenuPicturesActivity extends BaseActivity {
  @BindView(R.id.titleBarView) TitleBarView titleBarView;
  @BindView(R.id.gridPhotoView) SortableNinePhotoLayout gridPhotoView;
  /**
   * Set just before the upload is dispatched and cleared in both the success and error callbacks.
   */
  boolean isUploading = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sccd_pictures);
    ButterKnife.bind(this);
    initSystemBar(true, false);
    init();
    initDialog();
    initGridPhotoLayout();
  }

  private void init() {
    titleBarView.setLeftListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    titleBarView.setRightListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        uploadFile();
      }
    });
  }

  /**
   * Built on the first upload attempt and reused afterwards.
   */
  StringCallback uploadFileCallBack;
  /**
   * 上传文件
   */
  private void uploadFile() {
    if (isUploading){
      ToastUtil.shortshow(context,"上传中...");
      return;
    }
    if (uploadFileCallBack==null){
      uploadFileCallBack = new StringCallback() {
        @Override public void onSuccess(Response<String> response) {
          isUploading = false;
          String resp = response.body();
          JSONObject jsonObject = JSON.parseObject(resp);
          if (onResult(jsonObject)){
            return;
          }
          ToastUtil.shortshow(context,"上传成功");
          finish();
        }

        @Override public void onError(Response<String> response) {
          isUploading = false;
          super.onError(response);
          LogUtil.e("response="+response+"=Exception="+response.message());
          ToastUtil.shortshow(context,R.string.net_fail);
        }
      };
    }
    // The empty check comes before isUploading is set, so an empty list sends nothing and leaves
    // the flag false.
    if (ListUtil.isEmpty(imgPathList)){
      ToastUtil.shortshow(context,"请选择图片");
      return;
    }
    String userId = UserManager.getInstance().getUserIdStr();
    HttpParams httpParams = new HttpParams();
    httpParams.put("sysid",userId);
    httpParams.put("sign",3);
    isUploading = true;
    List<File> files = new ArrayList<>();
    // Each stored path becomes a File as is, without checking whether it exists.
    for (String path : imgPathList) {
      File file = new File(path);
      files.add(file);
    }
    // All files share the single part name "file", so three chosen images become three parts under
    // that one key.
    httpParams.putFileParams("file", files);
    OkGo.<String> post("http://203.0.113.10:8081/api/Bs/uploadMusImg").tag(this).params(httpParams).execute(uploadFileCallBack);
  }
  /**
   * 初始化gridPhotoLayout
   */
  public void initGridPhotoLayout() {
    SortableNinePhotoLayout.Delegate delegate = new SortableNinePhotoLayout.Delegate() {

      @Override public void onClickAddNinePhotoItem(
          SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
          ArrayList<String> models) {
        LogUtil.e(tag,"onClickAddNinePhotoItem");
        openGallery();
      }

      /**
       * 在添加图片中，可被删除图片
       */
      @Override public void onClickDeleteNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped grid item by its position in the grid.
        gridPhotoView.removeItem(position);
      }

      @Override public void onClickNinePhotoItem(
          SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model,
          ArrayList<String> models) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", imgPathList);
        // The grid position is shifted by one, so tapping the first thumbnail (position 0) sends
        // 1, matching the single-image preview, which also sends 1.
        bundle.putInt("position", position+1);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
      }

      @Override
      public void onNinePhotoItemExchanged(SortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Reordering only shows a toast here. This handler does not touch imgPathList.
        ToastUtil.shortshow(context,"排序发生变化");
      }
    };
    gridPhotoView.setDelegate(delegate);


  }
  /**
   * Views of the bottom sheet dialog built by initDialog.
   */
  Dialog customDialog;
  TextView camera;
  TextView select;
  View   customDialogView;
  TextView dispose1;
  /*弹框*/
  // 初始化弹出框
  private void initDialog() {
    // The camera and album buttons start their action and then dismiss the dialog. The cancel
    // button only dismisses it.
    View.OnClickListener listener = new View.OnClickListener() {

      @Override public void onClick(View v) {
        switch (v.getId()) {
          case R.id.camera:// 相机
            showCamera();
            customDialog.dismiss();
            break;
          case R.id.select:// 相册
            openGallery();
            customDialog.dismiss();
            break;
          case R.id.dispose1:
            customDialog.dismiss();
            break;
        }
      }
    };
    customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
    dispose1 = customDialogView.findViewById(R.id.dispose1);
    dispose1.setOnClickListener(listener);
    camera = customDialogView.findViewById(R.id.camera);
    camera.setOnClickListener(listener);
    select = customDialogView.findViewById(R.id.select);
    select.setOnClickListener(listener);
    customDialog = new Dialog(context, R.style.dialog_transparent);
    customDialog.setContentView(customDialogView);
    Window dialogWindow = customDialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Bottom gravity, full screen width and y of 0 pin the dialog flush to the bottom edge.
    lp.gravity = Gravity.BOTTOM;
    lp.width = ScreenUtils.getScreenWidth();
    lp.y = 0;// 设置Dialog距离底部的距离
    customDialog.getWindow().setAttributes(lp);
  }

  public void showCamera() {
    // Permissions are only checked, never requested: if the camera or storage permission is
    // missing, a toast is shown and the camera does not open.
    boolean hasCamera = EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA);
    if (!hasCamera) {
      ToastUtil.shortshow(context, "未授予拍照权限");
      return;
    }
    String[] perms =
        {  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    boolean hasPermissions = EasyPermissions.hasPermissions(context, perms);
    if (!hasPermissions) {
      ToastUtil.shortshow(context, "未授予读写权限");
      return;
    }
    // The crop listener receives the photo after capture and cropping. That result depends on
    // onActivityResult forwarding to SimpleRxGalleryFinal.
    SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {

      @NonNull @Override public Activity getSimpleActivity() {
        return SCCDMenuPicturesActivity.this;
      }

      @Override public void onCropCancel() {
        LogUtil.e(context, "裁剪被取消");
      }

      // A non-empty cropped path is appended, and the grid is refreshed either way.
      @Override public void onCropSuccess(@Nullable Uri resultUri) {
        String path = resultUri.getPath();
        if (!TextUtils.isEmpty(path)) {
          imgPathList.add(path);
        }
        showImg();
      }

      @Override public void onCropError(@NonNull String errorMsg) {
        ToastUtil.shortshow(context, "erooro=" + errorMsg);
      }
    }).openCamera();
  }

  private ArrayList<String> imgPathList = new ArrayList<>();
  private void openGallery() {
    // Caps each selection at 9, but the results are appended to the paths already chosen.
    int maxCount = 9;
    RxGalleryFinalApi.openMultiSelectImage(this, maxCount,
        new RxBusResultDisposable<ImageMultipleResultEvent>() {
          @Override protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent)
              throws Exception {
            List<MediaBean> mediaBeanList = imageMultipleResultEvent.getResult();
            for (MediaBean bean : mediaBeanList) {
              // The original file path of each selected image is stored, so the upload reads the
              // files at those locations.
              String originalPath = bean.getOriginalPath();
              imgPathList.add(originalPath);
            }
            showImg();
          }
        });
  }

  private void showImg() {
    // Passes the shared list itself, so the grid and the upload work from the same paths.
    gridPhotoView.setData(imgPathList);
  }

  /**
   * Forwards every result so the camera and crop flow started in showCamera can finish.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
  }
}
