/*
 * Shows image URLs from the launching intent as a full-screen swipeable pager with a
 * "current/total" counter. A tap on the photo or on the back area closes it, and a long press
 * offers a save menu. onCreate sets the window flags before setContentView. Then init reads the
 * "list", "position" and "isCache" extras and builds the adapter, initEvent wires the page and
 * back listeners, initDialog builds the menu, and mkdirs prepares ConfigInfo.PIC_PATH. A long
 * press stores the page index in longClickPostion, which the menu callback and downloadData read
 * to pick the URL to download.
 */
package com.zj.sjb.imagepreview;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.config.ConfigInfo;
import com.zj.sjb.utils.ImageUtils;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 图片详情预览
 */
public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private RelativeLayout rl_back;
    private TextView tv_number;
    private NoScrollViewPager vp;
    private ImagePreviewPagerAdapter adapter;
    /**
     * 1-based number of the page to open on; init replaces this default with the "position" extra.
     */
    private int position = 1;
    private List<String> imgList;
    /**
     * Handed to the adapter, where false makes every page skip Picasso's memory cache.
     */
    private boolean isChache = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and Android throws if they are
        // requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_iamge_preview);
        init();
        initEvent();
        initDialog();
        mkdirs();
    }

    private void init() {
        rl_back = findViewById(R.id.rl_back);
        tv_number = findViewById(R.id.tv_number);
        vp = findViewById(R.id.vp);
        vp.setNoScroll(false);
        // The launching intent must carry extras with a "list" string array; without them this
        // line and the ones after it throw.
        imgList = getIntent().getExtras().getStringArrayList("list");
        // Treated as 1-based: position 3 with five images shows "3/5" and selects pager index 2
        // further down.
        position = getIntent().getExtras().getInt("position", 0);
        isChache = getIntent().getExtras().getBoolean("isCache", true);
        tv_number.setText(position + "/" + imgList.size());
        adapter = new ImagePreviewPagerAdapter(this, imgList, isChache);
        adapter.setOnItemLongClickListener(new ImagePreviewPagerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The dialog has no page of its own, so the pressed index is saved here for its
                // save action.
                longClickPostion = position;
                dialog.show();
            }
        });
        adapter.setOnItemClickListener(new ImagePreviewPagerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int positions) {
                // Taps on or beside the photo both arrive here and close the preview.
                finish();
            }
        });
        vp.setAdapter(adapter);
        // With a single image the pager is already on index 0, so no selection is needed.
        if (imgList.size() > 1) {
            vp.setCurrentItem(position - 1);
        }
    }

    private void initEvent() {
        vp.addOnPageChangeListener(this);
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager indices are 0-based while the counter is 1-based, so index 0 of four images shows
        // "1/4".
        tv_number.setText((position + 1) + "/" + imgList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }


    /**
     * A new callback is built for each download, so this only holds the most recent one.
     */
    FileCallback fileCallBack;
    MaterialDialog dialog;
    /**
     * 0-based index into imgList of the last long-pressed page; the adapter listener writes it and
     * the save path reads it.
     */
    private int longClickPostion;
    String[] dialogItems = new String[]{"保存", "取消"};

    private void initDialog() {
        dialog = new MaterialDialog.Builder(context)
                .items(dialogItems)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        LogUtil.e(tag, "d=p=" + which);
                        // Items are matched by their text rather than by which, so reordering
                        // dialogItems keeps each action on its item.
                        if (dialogItems[which].equals("取消")) {
                            dialog.dismiss();
                        } else if (dialogItems[which].equals("保存")) {
                            if (EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                // This step requires both read and write permission and names the
                                // file with FileUtils.getFileName of the pressed URL.
                                downloadData(ConfigInfo.PIC_PATH, FileUtils.getFileName(imgList.get(longClickPostion)));
                            } else {
                                ToastUtil.shortshow(context, "权限不足,请授予读写权限");
                                // Returning before dismiss leaves the menu open after the toast.
                                return;
                            }
                            dialog.dismiss();
                        }
                    }
                })
                .build();
    }

    /**
     * path and fileName only pick the destination, because the source is always
     * imgList.get(longClickPostion). Call this only after a long press has set that index.
     */
    public void downloadData(String path, String fileName) {
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            return;
        }
        // a new callback per download so each image keeps its own file name
        fileCallBack = new FileCallback(path, fileName) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                LogUtil.e(tag, "progress=" + progress);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                ToastUtil.shortshow(context, "保存失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                ToastUtil.shortshow(context, "保存成功,路径:" + ConfigInfo.PIC_PATH);
                File file = response.body();
                // Passes the saved file, taken from the response body, to
                // ImageUtils.refreshMediaStore.
                ImageUtils.refreshMediaStore(context, file);
            }
        };
        // The request is sent only when external storage reports MEDIA_MOUNTED; otherwise the user
        // just sees a toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The request is tagged with this activity so OkGo can find or cancel it by that tag.
            OkGo.<File>post(imgList.get(longClickPostion))
                    .tag(this)
                    .execute(fileCallBack);
        } else {
            ToastUtil.shortshow(context, "存储器异常");
        }
    }

    /**
     * Called from onCreate so the save folder exists before any download writes into it.
     */
    public void mkdirs() {
        File file = new File(ConfigInfo.PIC_PATH);
        if (!file.exists()) {
            //文件不存在
            file.mkdirs();
        }
    }
}
