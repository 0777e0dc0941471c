/*
 * Lets the user collect shop-front images from the gallery or camera, shows them in a sortable
 * nine-photo grid, and uploads them all in one multipart POST. Paths gather in imgPathList:
 * openGallery and the camera crop callback append to it, then showImg pushes the whole list into
 * gridPhotoView. Tapping the title's right text runs uploadFile, which uses isUploading to turn
 * away a second request while one is in flight and reuses one lazily built callback.
 * onActivityResult must forward to SimpleRxGalleryFinal for the camera and crop flow to deliver
 * its result, and initDialog prepares a bottom sheet whose buttons lead to the camera or the
 * gallery.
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
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 上传门头图
 */
public class SCMTSopraportaActivity extends BaseActivity {
    @BindView(R.id.title_lefter)
    ImageView title_lefter;
    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.gridPhotoView)
    SortableNinePhotoLayout gridPhotoView;

    /**
     * Set true just before the request is sent and cleared in both onSuccess and onError, so only
     * one upload runs at a time.
     */
    boolean isUploading=false;
    /**
     * Built on the first uploadFile call and reused by every later upload.
     */
    StringCallback uploadFileCallBack;
    /**
     * The one list behind both the grid data and the uploaded files; the gallery and crop
     * callbacks only append to it, and the preview screen receives it as is.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sopraporta);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        // ButterKnife.bind must run first, since init, initDialog and initGridPhotoLayout all
        // dereference the bound views.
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
        // A tap during an upload only shows a toast and sends nothing.
        if (isUploading) {
            ToastUtil.shortshow(context,"上传中...");
            return;
        }

        if (uploadFileCallBack == null) {
            uploadFileCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The flag is cleared before parsing, so the button works again even when the
                    // server reports a failure.
                    isUploading=false;
                    JSONObject joRes = JSON.parseObject(response.body());
                    // When onResult reports the response as handled, the screen stays open and no
                    // success toast is shown.
                    if (onResult(joRes))
                        return;

                    ToastUtil.shortshow(context, "门头图片上传成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading=false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // This check runs before isUploading is set, so an empty selection never leaves the screen
        // locked in the uploading state.
        if (ListUtil.isEmpty(imgPathList)) {
            ToastUtil.shortshow(context, "请选择图片");
            return;
        }

        final String userIdStr = UserManager.getInstance().getUserIdStr();
        PostRequest<String> post = OkGo.post("http://203.0.113.10:8081/api/Bs/uploadMusImg");
        HttpParams params = new HttpParams();
        params.put("sysid", userIdStr);
        params.put("sign", 0);
        // Set before execute so that a second tap while the request is pending hits the guard
        // above.
        isUploading=true;
        List<File> list=new ArrayList<>();

        // Each stored path becomes a File, and all of them go out under the same "file" form key
        // in list order.
        for (String strImgPath : imgPathList) {
            list.add(new File(strImgPath));
        }
        // 添加文件数组
        params.putFileParams("file",list);
        // Tagging with the activity lets OkGo look up or cancel this request by that tag.
        post.tag(this).params(params).execute(uploadFileCallBack);
    }

    public void initGridPhotoLayout() {
        // 设置拖拽排序控件的代理
        SortableNinePhotoLayout.Delegate delegate = new SortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> selectedImages) {
                LogUtil.e(tag, "onClickAddNinePhotoItem");
                openGallery();
            }

            @Override
            public void onClickDeleteNinePhotoItem(final SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                gridPhotoView.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Bundle args = new Bundle();
                // The preview gets the full path list, not just the tapped image.
                args.putStringArrayList("list", imgPathList);
                // The index is sent 1-based: tapping the first image sends 1, the third sends 3.
                args.putInt("position", position + 1);
                //要跳转的Activity
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtras(args); //配置bundle
                startActivity(intent);
            }

            @Override
            public void onNinePhotoItemExchanged(SortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                ToastUtil.shortshow(context, "排序发生变化");
            }
        };
        gridPhotoView.setDelegate(delegate);
    }
    TextView dispose1;
    TextView camera;
    TextView select;
    Dialog customDialog;
    View customDialogView;
    private void initDialog() {

        // One listener serves all three dialog buttons and dispatches on view id; each branch
        // dismisses the dialog, before or after starting its action.
        View.OnClickListener popwindowOnclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    default:
                        break;
                }

            }
        };
        customDialogView = this.getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(popwindowOnclick);

        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(popwindowOnclick);

        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(popwindowOnclick);
        // Built once and reused; the window attributes anchor the dialog to the bottom edge at
        // full screen width.
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;// 显示在Dialog尾部
        lp.width = ScreenUtils.getScreenWidth(); // 宽度
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
    }

    public void showCamera() {
        // Permissions are only checked here, never requested; a missing one ends the call with a
        // toast and the camera is not opened.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return ;
        }
        String[] permission =
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (!EasyPermissions.hasPermissions(context, permission)) {
            ToastUtil.shortshow(context, "未授予读写权限");
            return ;
        }

        // The camera and crop result returns through onActivityResult, which hands it to
        // SimpleRxGalleryFinal, which then calls the listener below.
        SimpleRxGalleryFinal.get()
                .init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                    @NonNull
                    @Override
                    public Activity getSimpleActivity() {
                        return SCMTSopraportaActivity.this;
                    }

                    @Override
                    public void onCropCancel() {
                        LogUtil.e(context, "裁剪被取消");
                    }

                    @Override
                    public void onCropSuccess(@Nullable Uri uri) {
                        String imgPath = uri.getPath();
                        // An empty crop path is not added, yet the grid is still refreshed from
                        // the unchanged list.
                        if (!TextUtils.isEmpty(imgPath)) {
                            imgPathList.add(imgPath);
                        }
                        showImg();
                    }

                    @Override
                    public void onCropError(@NonNull String error) {
                        ToastUtil.shortshow(context, "erooro=" + error);
                    }
                })
                .openCamera();
    }

    /**
     * 打开本地相册
     */
    private void openGallery() {
        // Up to 9 images per pick; every pick appends, so choosing 3 images and then 2 more leaves
        // 5 paths in the list.
        RxGalleryFinalApi.openMultiSelectImage(this, 9, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                for (MediaBean mediaBean : imageMultipleResultEvent.getResult()) {
                    String imgPath = mediaBean.getOriginalPath();
                    imgPathList.add(imgPath);
                }
                showImg();
            }
        });
    }

    private void showImg() {
        // Replaces the grid's data with the whole current list rather than adding only the new
        // paths.
        gridPhotoView.setData(imgPathList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the camera and crop callbacks would never fire.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }
}
