/*
 * Collects a merchant's identity details and certificate photos, uploading each photo as soon as
 * it is picked. Tapping an image slot records its number in picType and opens a bottom dialog
 * offering the camera or the gallery. The chosen path goes through showImg, which uses picType to
 * pick that slot's upload method and path field. Each upload callback sets a per-slot flag and
 * shows either the local file or the default icon. The title's right button runs uploadData, which
 * calls checkData to require the text fields, a sex choice and four successful uploads, then posts
 * the text fields as query parameters.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 上传证件
 */
public class UploadCertificateActivity extends BaseActivity {
    @BindView(R.id.title_lefter)
    ImageView title_lefter;
    @BindView(R.id.title_right)
    TextView title_right;

    /**
     * Despite its id, this field holds the real name: checkData and uploadData both read it as
     * realName.
     */
    @BindView(R.id.et_uplod_phone)
    EditText et_uplod_phone;/*姓名*/

    /**
     * Nothing here links the two radio buttons; the ll_man and ll_woman cases in onClick check one
     * and clear the other. uploadData sends sex as 1 when rb_woman is checked and 0 otherwise.
     */
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;/*性别*/

    /**
     * checkData strips spaces from this text before its length check, but uploadData sends the
     * text exactly as typed.
     */
    @BindView(R.id.et_ID)
    EditText et_ID;     /*身份证*/

    @BindView(R.id.et_CM)
    EditText et_CM; /*户籍*/

    /**
     * Each image view from here down is a tap target handled in onClick, where it gets a picType.
     * In field order these run from 0 for the ID front to 6 for the second other picture.
     */
    @BindView(R.id.im_zm_ID)
    ImageView im_zm_ID;/*正面*/

    @BindView(R.id.im_fm_ID)
    ImageView im_fm_ID;/*反面*/

    @BindView(R.id.im_charter)
    ImageView im_charter;/*营业执照*/

    @BindView(R.id.im_food_trade_license)
    ImageView im_food_trade_license;/*食品安全许可证*/

    @BindView(R.id.img_wsx)
    ImageView img_wsx; // 卫生许可证

    @BindView(R.id.im_other_1)
    ImageView im_other_1; // 其他图片

    @BindView(R.id.im_other_2)
    ImageView im_other_2; // 其他图片

    /*图片类型*/
    int picType = 0;

    /**
     * Holds the last path returned by the camera crop or the gallery. showImg copies it into a
     * slot's own path field before uploading, and the callbacks reload the preview from that field
     * rather than from this one.
     */
    private String imgPath;
    String imgPath_im_charter;
    String imgPath_im_fm_ID;
    String imgPath_im_food_trade_license;

    /**
     * ButterKnife.bind must run before init and before any click, because init sets listeners on
     * the bound title views. initDialog builds the chooser dialog here so every slot tap can just
     * show it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_certificate);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        initDialog();
    }

    private void init() {
        // Left title button closes the screen without saving anything; finished uploads stay on
        // the server.
        title_lefter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Right title button is the only entry to uploadData, which validates the form before
        // sending anything.
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadData();
            }
        });

    }

    Dialog customDialog;
    View customDialogView;
    TextView camera, select;
    TextView dispose1;

    /**
     * Builds the camera/gallery chooser once; onClick shows this same dialog for every image slot.
     * Camera and gallery each start their picker and then dismiss the dialog, and dispose1 only
     * dismisses it. The picker's result comes back later through showImg.
     */
    private void initDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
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
        // The inflate call passes a null parent, so the root layout's own size parameters are not
        // applied; the window width is set explicitly below.
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(listener);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(listener);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(listener);
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window window = customDialog.getWindow();
        // Places the dialog at the bottom edge (gravity BOTTOM, y 0) and stretches it to the full
        // display width so it appears as a bottom sheet.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = getWindowManager().getDefaultDisplay().getWidth();
        wl.y = 0;
        // 设置显示位置
        customDialog.getWindow().setAttributes(wl);
    }

    /**
     * A slot tap only records picType and shows the dialog; nothing is uploaded yet. The upload
     * slot is decided by picType when the picker returns, so that tap must happen first.
     */
    @OnClick({R.id.ll_man, R.id.ll_woman, R.id.im_zm_ID, R.id.im_fm_ID, R.id.im_charter, R.id.im_food_trade_license, R.id.img_wsx, R.id.im_other_1, R.id.im_other_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_man: //男
                rb_man.setChecked(true);
                rb_woman.setChecked(false);
                break;
            case R.id.ll_woman: //女
                rb_woman.setChecked(true);
                rb_man.setChecked(false);
                break;
            // Cases 0 to 4 choose slots that have their own upload method and path field. Cases 5
            // and 6 share uploadCommonFile and imgPath_im_common.
            case R.id.im_zm_ID: //证件正面
                picType = 0;
                customDialog.show();
                break;
            case R.id.im_fm_ID: //证件反面
                picType = 1;
                customDialog.show();
                break;
            case R.id.im_charter: //营业执照
                picType = 2;
                customDialog.show();
                break;
            case R.id.im_food_trade_license: //食品安全许可证
                picType = 3;
                customDialog.show();
                break;
            case R.id.img_wsx: //卫生许可证
                picType = 4;
                customDialog.show();
                break;
            case R.id.im_other_1: //其他图片
                picType = 5;
                customDialog.show();
                break;
            case R.id.im_other_2: //其他图片
                picType = 6;
                customDialog.show();
                break;
        }
    }

    /**
     * Passes every result on to SimpleRxGalleryFinal so that the camera and crop flow started in
     * showCamera can reach the listener registered there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks the camera permission first, then storage read/write; it only checks them, and on a
     * missing grant it shows a toast and returns before the camera opens. Otherwise it registers a
     * crop listener on the shared SimpleRxGalleryFinal instance and opens the camera.
     */
    public void showCamera() {
        String[] cameraPermission = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(context, cameraPermission)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
        if (!EasyPermissions.hasPermissions(context, permissions)) {
            ToastUtil.shortshow(context, "未授予读写权限");
            return;
        }
        // The listener is registered again on every call; getSimpleActivity hands back this
        // activity as the host for the camera and crop screens.
        SimpleRxGalleryFinal simpleRxGalleryFinal = SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @NonNull
            @Override
            public Activity getSimpleActivity() {
                return UploadCertificateActivity.this;
            }

            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            @Override
            public void onCropSuccess(@Nullable Uri uri) {
                // If the cropped Uri has a non-empty path, it replaces imgPath; otherwise imgPath
                // keeps its earlier value. showImg runs either way and uploads whatever imgPath
                // then holds.
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {//使用非原图
                    imgPath = path;
                }
                showImg();
            }

            @Override
            public void onCropError(@NonNull String errorMsg) {
                // A crop error only shows the message; imgPath and the slot images are left
                // unchanged.
                ToastUtil.shortshow(context, "erooro=" + errorMsg);
            }
        });
        simpleRxGalleryFinal.openCamera();
    }

    /**
     * Opens the gallery with a selection cap of 1. The loop writes each result's original path
     * into imgPath, so with one pick imgPath is that path. If the result list is empty, imgPath
     * keeps its earlier value and showImg still runs.
     */
    private void openGallery() {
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

    /**
     * 选中当前图片
     */
    private void showImg() {
        // Copies imgPath into the path field of the slot picked by picType, then starts that
        // slot's upload. For slots 0 to 4 the preview changes only when the response arrives.
        // Slots 5 and 6 show the local file at once, and the upload callback then shows either the
        // file again or the default icon.
        switch (picType) {
            case 0: //证件正面
                imgPath_im_zm_ID = imgPath;
                uploadFileData_ZM_ID();
                break;
            case 1: //证件反面
                imgPath_im_fm_ID = imgPath;
                uploadFileData_FM_ID();
                break;
            case 2: //营业执照
                imgPath_im_charter = imgPath;
                uploadFileData_Charter();
                break;
            case 3: //食品安全许可证
                imgPath_im_food_trade_license = imgPath;
                uploadFileData_Food_Trade_License();
                break;
            case 4: // 卫生许可证
                // The health-licence slot stores its path under imgPath_health_trade_license, and
                // its upload sends sign 4.
                imgPath_health_trade_license = imgPath;
                uploadFileData_Health_Trade_License();
                break;
            case 5: // 其他图片
                imgPath_im_common = imgPath;
                Picasso.get().load(new File(imgPath)).placeholder(R.mipmap.iv_add_sign).error(R.mipmap.iv_add_sign).into(im_other_1);
                uploadCommonFile();
                break;
            case 6: // 其他图片
                imgPath_im_common = imgPath;
                Picasso.get().load(new File(imgPath)).placeholder(R.mipmap.iv_add_sign).error(R.mipmap.iv_add_sign).into(im_other_2);
                uploadCommonFile();
                break;
        }

    }

    // 证件正面
    String imgPath_im_zm_ID;

    /**
     * Created on the first upload and reused for every retry. It reads imgPath_im_zm_ID when the
     * response arrives, so it always shows the newest path assigned to this slot.
     */
    StringCallback uplodFileCallBack_ZM_ID;

    /**
     * 上传文件，文件信息
     */
    private void uploadFileData_ZM_ID() {
        if (uplodFileCallBack_ZM_ID == null) {
            uplodFileCallBack_ZM_ID = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String text = response.body();
                    JSONObject jsonObject = JSON.parseObject(text);
                    // A true result from onResult is handled as a failed upload: the flag is
                    // cleared, a retry toast is shown and the default ID-front icon is restored.
                    if (onResult(jsonObject)) {
                        isSuccess_ZM_ID = false;
                        ToastUtil.shortshow(context, "上传图片失败,请重试");
                        Picasso.get().load(R.mipmap.icon_zm_sfz).into(im_zm_ID);
                    } else {
                        // The local file is shown, not a server copy; placeholder and error both
                        // fall back to the default front icon.
                        Picasso.get().load(new File(imgPath_im_zm_ID)).placeholder(R.mipmap.icon_zm_sfz).error(R.mipmap.icon_zm_sfz).into(im_zm_ID);
                        isSuccess_ZM_ID = true;
                        LogUtil.e(tag, "身份证正面图片上传成功");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network or HTTP error also clears the flag, so a slot that once succeeded
                    // and is then re-uploaded and fails blocks submission again.
                    isSuccess_ZM_ID = false;
                    Picasso.get().load(R.mipmap.icon_zm_sfz).into(im_zm_ID);
                    String message = response.message();
                    LogUtil.e("response=" + response + "=Exception=" + message);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Checked after the callback is built, so an empty path returns with a toast and sends no
        // request.
        if (StringUtil.isEmpty(imgPath_im_zm_ID)) {
            ToastUtil.shortshow(context, "请选择图片");
            return;
        }
        String userIdStr = UserManager.getInstance().getUserIdStr();
        HttpParams params = new HttpParams();
        params.put("busid", userIdStr);
        // The sign value equals this slot's picType; the five permission-image uploads send 0 to 4
        // in the same order as showImg's cases.
        params.put("sign", 0);
        params.put("file", new File(imgPath_im_zm_ID));
        // Tagging the request with this activity lets it be cancelled later by that tag through
        // OkGo.
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8081/api/Bs/uploadPermissionImg")
                .tag(this);
        stringPostRequest.params(params);
        stringPostRequest.execute(uplodFileCallBack_ZM_ID);
    }

    StringCallback uplodFileCallBack_FM_ID;

    /**
     * 上传文件，文件信息
     */
    private void uploadFileData_FM_ID() {
        if (uplodFileCallBack_FM_ID == null) {
            uplodFileCallBack_FM_ID = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String text = response.body();
                    JSONObject jsonObject = JSON.parseObject(text);
                    if (onResult(jsonObject)) {
                        isSuccess_FM_ID = false;
                        ToastUtil.shortshow(context, "上传图片失败,请重试");
                        Picasso.get().load(R.mipmap.icon_fm_sfz).into(im_fm_ID);
                    } else {
                        isSuccess_FM_ID = true;
                        Picasso.get().load(new File(imgPath_im_fm_ID)).placeholder(R.mipmap.icon_fm_sfz).error(R.mipmap.icon_fm_sfz).into(im_fm_ID);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isSuccess_FM_ID = false;
                    Picasso.get().load(R.mipmap.icon_fm_sfz).into(im_fm_ID);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        if (StringUtil.isEmpty(imgPath_im_fm_ID)) {
            ToastUtil.shortshow(context, "请选择图片");
            return;
        }
        String userIdStr = UserManager.getInstance().getUserIdStr();
        HttpParams params = new HttpParams();
        params.put("busid", userIdStr);
        // Sign 1 marks the ID back, matching picType 1.
        params.put("sign", 1);
        params.put("file", new File(imgPath_im_fm_ID));
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8081/api/Bs/uploadPermissionImg")
                .tag(this);
        stringPostRequest.params(params);
        stringPostRequest.execute(uplodFileCallBack_FM_ID);
    }

    // 营业执照
    boolean isSuccess_Charter = false;
    /**
     * Created once and reused; on success it reloads im_charter from imgPath_im_charter, and on
     * failure it shows the default licence icon.
     */
    StringCallback uplodFileCallBack_Charter;

    /**
     * 上传文件，文件信息
     */
    private void uploadFileData_Charter() {
        if (uplodFileCallBack_Charter == null) {
            uplodFileCallBack_Charter = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String text = response.body();
                    JSONObject jsonObject = JSON.parseObject(text);
                    if (onResult(jsonObject)) {
                        isSuccess_Charter = false;
                        ToastUtil.shortshow(context, "上传图片失败,请重试");
                        Picasso.get().load(R.mipmap.icon_jyxcz).into(im_charter);
                    } else {
                        Picasso.get().load(new File(imgPath_im_charter)).placeholder(R.mipmap.icon_jyxcz).error(R.mipmap.icon_jyxcz).into(im_charter);
                        isSuccess_Charter = true;
                        LogUtil.e(tag, "营业执照图片上传成功");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isSuccess_Charter = false;
                    Picasso.get().load(R.mipmap.icon_jyxcz).into(im_charter);
                    String message = response.message();
                    LogUtil.e("response=" + response + "=Exception=" + message);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        if (StringUtil.isEmpty(imgPath_im_charter)) {
            ToastUtil.shortshow(context, "请选择图片");
            return;
        }
        String userIdStr = UserManager.getInstance().getUserIdStr();
        HttpParams params = new HttpParams();
        params.put("busid", userIdStr);
        params.put("sign", 2);
        params.put("file", new File(imgPath_im_charter));
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8081/api/Bs/uploadPermissionImg")
                .tag(this);
        stringPostRequest.params(params);
        stringPostRequest.execute(uplodFileCallBack_Charter);
    }

    // 食品安全许可证
    boolean isSuccess_Food_Trade_License = false;
    StringCallback uplodFileCallBack_Food_Trade_License;

    /**
     * 上传文件，文件信息
     */
    private void uploadFileData_Food_Trade_License() {
        if (uplodFileCallBack_Food_Trade_License == null) {
            uplodFileCallBack_Food_Trade_License = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String text = response.body();
                    // The raw response is logged here so the server's reply can be seen even when
                    // onResult reports failure.
                    LogUtil.e(tag, "食品安全许可证=" + text);
                    JSONObject jsonObject = JSON.parseObject(text);
                    if (onResult(jsonObject)) {
                        isSuccess_Food_Trade_License = false;
                        ToastUtil.shortshow(context, "上传图片失败,请重试");
                        Picasso.get().load(R.mipmap.icon_spaq).into(im_food_trade_license);
                    } else {
                        Picasso.get().load(new File(imgPath_im_food_trade_license)).placeholder(R.mipmap.icon_spaq).error(R.mipmap.icon_spaq).into(im_food_trade_license);
                        isSuccess_Food_Trade_License = true;
                        LogUtil.e(tag, "食品安全许可证图片上传成功");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Picasso.get().load(R.mipmap.icon_spaq).into(im_food_trade_license);
                    isSuccess_Food_Trade_License = false;
                    String message = response.message();
                    LogUtil.e("response=" + response + "=Exception=" + message);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        if (StringUtil.isEmpty(imgPath_im_food_trade_license)) {
            ToastUtil.shortshow(context, "请选择图片");
            return;
        }
        String userIdStr = UserManager.getInstance().getUserIdStr();
        HttpParams params = new HttpParams();
        params.put("busid", userIdStr);
        params.put("sign", 3);
        params.put("file", new File(imgPath_im_food_trade_license));
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8081/api/Bs/uploadPermissionImg")
                .tag(this);
        stringPostRequest.params(params);
        stringPostRequest.execute(uplodFileCallBack_Food_Trade_License);
    }

    /**
     * 卫生许可证
     */
    String imgPath_health_trade_license;

    StringCallback uplodFileCallBack_Health_Trade_License;

    /**
     * Uploads the health licence with sign 4. Neither callback branch sets a flag, and checkData
     * does not look at this slot, so its outcome shows only in img_wsx and the toasts.
     */
    private void uploadFileData_Health_Trade_License() {
        if (uplodFileCallBack_Health_Trade_License == null) {
            uplodFileCallBack_Health_Trade_License = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String text = response.body();
                    LogUtil.e(tag, "上传卫生可证图片=" + text);
                    JSONObject jsonObject = JSON.parseObject(text);
                    if (onResult(jsonObject)) {
                        ToastUtil.shortshow(context, "上传图片失败,请重试");
                        Picasso.get().load(R.mipmap.icon_spaq).into(img_wsx);
                    } else {
                        Picasso.get().load(new File(imgPath_health_trade_license)).placeholder(R.mipmap.icon_spaq).error(R.mipmap.icon_spaq).into(img_wsx);
                        LogUtil.e(tag, "卫生许可证图片上传成功");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // This error path logs and shows a toast but leaves img_wsx as it was.
                    super.onError(response);
                    String message = response.message();
                    LogUtil.e("response=" + response + "=Exception=" + message);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        if (StringUtil.isEmpty(imgPath_health_trade_license)) {
            ToastUtil.shortshow(context, "请选择图片");
            return;
        }
        String userIdStr = UserManager.getInstance().getUserIdStr();
        HttpParams params = new HttpParams();
        params.put("busid", userIdStr);
        params.put("sign", 4);
        params.put("file", new File(imgPath_health_trade_license));
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8081/api/Bs/uploadPermissionImg")
                .tag(this);
        stringPostRequest.params(params);
        stringPostRequest.execute(uplodFileCallBack_Health_Trade_License);
    }

    /**
     * 公共文件
     */
    String imgPath_im_common = null;

    StringCallback uplodCommonFileCallBack;
    // The slot whose picture is being uploaded; picType moves on as soon as another slot is tapped.
    int commonPicType;

    /**
     * Uploads an other picture to a separate endpoint with only busid and file, and no sign. Slots
     * 5 and 6 share this method, imgPath_im_common and one callback, and commonPicType tells the
     * callback which view to update. For example, tap im_other_2 (picType 6) and pick a file:
     * commonPicType becomes 6, and the response updates im_other_2 even if the user has since
     * tapped im_zm_ID and set picType to 0.
     */
    private void uploadCommonFile() {
        if (uplodCommonFileCallBack == null) {
            uplodCommonFileCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String text = response.body();
                    JSONObject jsonObject = JSON.parseObject(text);
                    // When onResult reports failure, the default iv_iv icon replaces the local
                    // preview that showImg had already shown.
                    if (onResult(jsonObject)) {
                        if (commonPicType == 5) {
                            Picasso.get().load(R.mipmap.iv_iv).into(im_other_1);
                        }
                        if (commonPicType == 6) {
                            Picasso.get().load(R.mipmap.iv_iv).into(im_other_2);
                        }
                    } else {
                        // On success the same local file is reloaded, now with iv_iv as
                        // placeholder and error image.
                        if (commonPicType == 5) {
                            Picasso.get().load(new File(imgPath_im_common)).placeholder(R.mipmap.iv_iv).error(R.mipmap.iv_iv).into(im_other_1);
                        }
                        if (commonPicType == 6) {
                            Picasso.get().load(new File(imgPath_im_common)).placeholder(R.mipmap.iv_iv).error(R.mipmap.iv_iv).into(im_other_2);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (commonPicType == 5) {
                        Picasso.get().load(R.mipmap.iv_iv).into(im_other_1);
                    }
                    if (commonPicType == 6) {
                        Picasso.get().load(R.mipmap.iv_iv).into(im_other_2);
                    }
                    String message = response.message();
                    LogUtil.e("response=" + response + "=Exception=" + message);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // This early return happens before commonPicType is assigned, so commonPicType keeps the
        // slot of the previous upload.
        if (StringUtil.isEmpty(imgPath_im_common)) {
            ToastUtil.shortshow(context, "请选择图片");
            return;
        }
        String userIdStr = UserManager.getInstance().getUserIdStr();
        HttpParams params = new HttpParams();
        params.put("busid", userIdStr);
        params.put("file", new File(imgPath_im_common));
        // Set just before sending, because picType changes again as soon as another slot is
        // tapped.
        commonPicType = picType;
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8081/api/Bs/insertAuditElse")
                .tag(this);
        stringPostRequest.params(params);
        stringPostRequest.execute(uplodCommonFileCallBack);
    }

    /**
     * 身份证正面
     */
    boolean isSuccess_ZM_ID = false;

    /**
     * 身份证反面
     */
    boolean isSuccess_FM_ID = false;


    /**
     * Checks in a fixed order and stops at the first problem, showing one toast, so the user sees
     * one message at a time. The order is name, sex, ID number, household registration, then the
     * four upload flags. The health licence and the other pictures are not required.
     */
    public boolean checkData() {
        String realName = et_uplod_phone.getText().toString();
        /*姓名*/
        if (StringUtil.isEmpty(realName)) {
            ToastUtil.shortshow(context, "姓名不能为空");
            return false;
        }
        /*性别*/
        if (!rb_man.isChecked() && !rb_woman.isChecked()) {
            ToastUtil.shortshow(context, "未选择性别");
            return false;
        }
        String idCard = et_ID.getText().toString();/*身份证*/
        if (StringUtil.isEmpty(idCard)) {
            ToastUtil.shortshow(context, "身份证号不能为空");
            return false;
        }
        // Only plain spaces are removed. For example, "110101 19900101123X" becomes 18 characters
        // and passes; a 17-character entry fails.
        String idNumber = idCard.replaceAll(" ", "");
        if (idNumber.length() != 18) {
            ToastUtil.shortshow(context, "身份证号长度为18位");
            return false;
        }
        String nativePlace = et_CM.getText().toString();/*户籍*/
        if (StringUtil.isEmpty(nativePlace)) {
            ToastUtil.shortshow(context, "户籍所在地不能为空");
            return false;
        }
        // These flags change only in upload callbacks. A slot never uploaded, or whose last upload
        // failed, stays false and blocks submission here.
        if (!isSuccess_ZM_ID) {
            ToastUtil.shortshow(context, "未上传身份证正面");
            return false;
        }
        if (!isSuccess_FM_ID) {
            ToastUtil.shortshow(context, "未上传身份证反面");
            return false;
        }
        if (!isSuccess_Charter) {
            ToastUtil.shortshow(context, "未上传营业执照");
            return false;
        }
        if (!isSuccess_Food_Trade_License) {
            ToastUtil.shortshow(context, "未上传食品安全许可证");
            return false;
        }
        return true;
    }

    /**
     * URL 编码查询参数
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Created on the first submit and reused for later ones.
     */
    StringCallback callBack;

    /**
     * Builds the callback, then runs checkData; if any check fails, nothing is sent. The form
     * fields go in the URL query and the request carries no body parameters. sysid is the user id,
     * not encoded; the other text fields go through encodeParam.
     */
    private void uploadData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    JSONObject jsonObject = JSON.parseObject(data);
                    // This is the two-argument onResult; when it returns true, the callback
                    // returns without the success toast or navigation.
                    if (onResult(jsonObject, true)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "上传成功");
                    // Opens UploadActivity on success; this activity is not finished, so back
                    // returns to the filled-in form.
                    startActivity(new Intent(context, UploadActivity.class));

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    String message = response.message();
                    LogUtil.e("response=" + response + "=Exception=" + message);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        if (!checkData()) {
            return;
        }
        String realName = et_uplod_phone.getText().toString();
        String idCard = et_ID.getText().toString();/*身份证*/
        String nativePlace = et_CM.getText().toString();/*户籍*/
        // idCard is the text as typed, not the space-stripped copy checkData measured, so any
        // spaces go to the server encoded as '+'.
        String url = "http://203.0.113.10:8081/api/Bs/updateAuditInfo?" +
                "sysid=" + UserManager.getInstance().getUserIdStr() + "" +
                "&idCard=" + encodeParam(idCard) + "" +
                "&nativePlace=" + encodeParam(nativePlace) + "" +
                "&realname=" + encodeParam(realName) + "" +
                "&sex=" + (rb_woman.isChecked() ? 1 : 0);
        LogUtil.e(tag, "url=" + url);
        PostRequest<String> stringPostRequest = OkGo.<String>post(url)
                .tag(this);
        stringPostRequest.execute(callBack);
    }

}
