/*
 * Lists, deletes and replaces the shop images of one category, chosen by the "info" extra, which
 * maps to the sign code sent with every request. onResume reloads the list through getData, so
 * images added on the upload screens opened by the add button appear on return. A row's delete
 * action calls deleteImageData. Its edit action stores the row id in updateImageId and opens a
 * bottom dialog, and the dialog's camera or gallery choice fills imgPathList and ends in
 * updateImageData. The three network callbacks are built on first use and then reused.
 */
package com.zj.sjb.store.activity;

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
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.home.beans.AlterImageActivityInfo;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.MyCenter.SCCDMenuPicturesActivity;
import com.zj.sjb.me.MyCenter.SCCPMenuPicturesActivity;
import com.zj.sjb.me.MyCenter.SCHJStoreEnvironmentActivity;
import com.zj.sjb.me.MyCenter.SCMTSopraportaActivity;
import com.zj.sjb.store.adapter.AlterImagerAdapter;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AlterImagerActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    AlterImagerAdapter adapter;
    StringCallback dataCallBack;
    StringCallback deleteCallBack;
    StringCallback updateCallBack;
    int sign;//门头图片：0，环境图片：1，菜品图片：2，菜单图片：3
    String info;
    /**
     * Set from the tapped row before the picker dialog opens; updateImageData sends it as imgid,
     * so it must be set before any camera or gallery result arrives.
     */
    int updateImageId = 0; //更新图片的id
    /**
     * Blocks a second replace request while one is in flight; it is set just before the request is
     * sent and cleared in both the success and error callbacks.
     */
    boolean isUploading = false;
    Dialog customDialog;
    View customDialogView;
    TextView dispose1;
    TextView camera, select;

    /**
     * Holds the picked or cropped file paths; each new pick clears it first, and only the first
     * entry is uploaded.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();   //接收传过来的图片集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_imager);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        initXRecyclerView(xrv);
        init();
        initDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list on first start and again after returning
        // from the add screens.
        getData();
    }

    //初始化数据
    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new AlterImagerAdapter(this);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int action) {
                // Both row actions work on the item at the clicked position: tv_sc deletes it at
                // once, while tv_xg remembers its id and opens the picker dialog.
                AlterImageActivityInfo info = adapter.getItem(position);
                switch (v.getId()) {
                    case R.id.tv_sc:
                        deleteImageData(info.getId());
                        break;
                    case R.id.tv_xg:
                        updateImageId = info.getId();
                        customDialog.show();
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        // The whole list comes back in one request, so paging and pull-to-refresh are turned off.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);

        // Maps the category title from the extras to the sign code and the title bar text; an
        // unmatched title only logs and shows a toast, leaving sign at its default 0.
        info = getIntent().getExtras().getString("info");
        if (info.equals("门头图片")) {
            sign = 0;
            titleBarView.getTv_title().setText("门头图片");
        } else if (info.equals("环境图片")) {
            sign = 1;
            titleBarView.getTv_title().setText("环境图片");
        } else if (info.equals("菜品图片")) {
            sign = 2;
            titleBarView.getTv_title().setText("菜品图片");
        } else if (info.equals("菜单图片")) {
            sign = 3;
            titleBarView.getTv_title().setText("菜单图片");
        } else {
            LogUtil.e(tag, "未找到相应的类型");
            ToastUtil.shortshow(context, "未找到相应的类型");
        }
    }

    @OnClick({R.id.iv_add})
    public void onClick(View v) {
        int id = v.getId();
        // Each category opens its own upload screen; this list picks up any new images in
        // onResume, not through a returned result.
        if (id == R.id.iv_add) {
            if (info.equals("门头图片")) {
                startActivity(new Intent(this, SCMTSopraportaActivity.class));
            } else if (info.equals("环境图片")) {
                startActivity(new Intent(this, SCHJStoreEnvironmentActivity.class));
            } else if (info.equals("菜品图片")) {
                startActivity(new Intent(this, SCCPMenuPicturesActivity.class));
            } else if (info.equals("菜单图片")) {
                startActivity(new Intent(this, SCCDMenuPicturesActivity.class));
            } else {
                LogUtil.e(tag, "未找到相应的类型");
                ToastUtil.shortshow(context, "未找到相应的类型");
            }
        }
    }

    //获取图片数据
    private void getData() {
        // Created only once; every later refresh reuses the same callback.
        if (dataCallBack == null) {
            dataCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult returns true, the response is handled there and the current
                    // list is left as it is.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Clearing first replaces the whole list with the server's data array instead
                    // of appending, so repeated refreshes don't duplicate rows.
                    adapter.clear();
                    List<AlterImageActivityInfo> infoList = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), AlterImageActivityInfo.class);
                    adapter.addDataList(infoList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Fetches this user's images of the current category, with the user id and sign passed in
        // the query string.
        OkGo.<String>post("http://203.0.113.1:8081/api/Bs/getBusImg?busid=" + UserManager.getInstance().getUserIdStr() + "&sign=" + sign)
                .tag(this)
                .execute(dataCallBack);
    }

    //删除图片
    private void deleteImageData(int imgid) {
        if (deleteCallBack == null) {
            deleteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    // After a successful delete, the list is reloaded from the server instead of
                    // the row being removed locally.
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.1:8081/api/Bs/delImg?imgid=" + imgid + "&sign=" + sign)
                .tag(this)
                .execute(deleteCallBack);
    }

    //修改图片
    private void updateImageData() {
        // A tap while a replace request is pending only shows a toast.
        if (isUploading) {
            ToastUtil.shortshow(context, "上传中...");
            return;
        }
        if (updateCallBack == null) {
            updateCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploading = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "图片上传成功");
                    getData();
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
        // This check runs before isUploading is set, so an empty pick never blocks later uploads.
        if (ListUtil.isEmpty(imgPathList)) {
            ToastUtil.shortshow(context, "图片不能为空");
            return;
        }
        // Form fields: imgid is the row being replaced, sign the category, and file the first
        // picked path; with two paths, only imgPathList.get(0) would be sent.
        HttpParams params = new HttpParams();
        params.put("imgid", updateImageId);
        params.put("sign", sign);
        isUploading = true;
        params.put("file", new File(imgPathList.get(0)));

        OkGo.<String>post("http://203.0.113.1:8081/api/Bs/updateImg")
                .tag(this)
                .params(params)
                .execute(updateCallBack);
    }


    //添加图片的dialog
    private void initDialog() {
        // One listener serves all three dialog buttons; every choice dismisses the dialog, and the
        // camera and gallery choices start their picker first.
        View.OnClickListener listener = (v) -> {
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
        };
        customDialogView = this.getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);  //自定义布局
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(listener);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(listener);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(listener);

        // The dialog window is anchored to the bottom edge at full screen width, with no vertical
        // offset.
        customDialog = new Dialog(context, R.style.dialog_transparent); //自定义样式  在style文件
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth();
        params.y = 0;

        customDialog.getWindow().setAttributes(params);

    }

    //摄像头
    public void showCamera() {
        // Permissions are only checked here, not requested; without camera or storage access the
        // method shows a toast and stops, leaving imgPathList empty.
        imgPathList.clear();
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            ToastUtil.shortshow(context, "未授予读写权限");
            return;
        }
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @NonNull
            @Override
            public Activity getSimpleActivity() {
                return AlterImagerActivity.this;
            }

            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            @Override
            public void onCropSuccess(@Nullable Uri uri) {
                // An empty path is not added, yet uploadImg still runs and then stops at the
                // empty-list check with a toast.
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    imgPathList.add(path);
                }
                uploadImg();
            }

            @Override
            public void onCropError(@NonNull String errorMsg) {
                ToastUtil.shortshow(context, "erooro=" + errorMsg);
            }
        }).openCamera();
    }

    //打开图库 选择
    private void openGallery() {
        imgPathList.clear();
        // The 1 caps the selection at one image; each returned original path is added and then
        // uploaded.
        RxGalleryFinalApi.openMultiSelectImage(AlterImagerActivity.this, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                for (MediaBean mediaBean : imageMultipleResultEvent.getResult()) {
                    String path = mediaBean.getOriginalPath();
                    imgPathList.add(path);
                }
                uploadImg();  //把图片传给服务器
            }
        });
    }

    //把图片传给服务器
    private void uploadImg() {
        // An upload here always replaces the image whose id is held in updateImageId.
        updateImageData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the library so the camera and crop flow started in
        // showCamera can reach its crop listener.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }
}
