/*
 * Drives the personal-center screen. On every resume it posts the user id and fills the head
 * image, name, balance and bank card count from the JSON reply. Each menu click is gated on the
 * audit value from UserManager before the matching activity opens. On first view creation a
 * version request only toggles a badge, while the update row runs the same request through
 * checkVersion, which may show an upgrade prompt or start downloadData. The download is checked
 * against the installed app's package name and signatures, handed to the system installer, and
 * then the process ends. All three dialogs are built once in initDialog and shared by these steps,
 * so initDialog must run before checkVersion or downloadData.
 */
package com.zj.sjb.me.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseFragment;
import com.zj.sjb.config.ConfigInfo;
import com.zj.sjb.data.activity.DataActivity;
import com.zj.sjb.home.activity.PhotoFlowActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.MyCenter.FeedbackActivity;
import com.zj.sjb.me.MyCenter.PromoCodeActivity;
import com.zj.sjb.me.MyCenter.ReceivingQrCodeActivity;
import com.zj.sjb.me.activity.ExtractActivity;
import com.zj.sjb.me.activity.ExtractingActivity;
import com.zj.sjb.me.activity.InformationActivity;
import com.zj.sjb.me.activity.KHGWActivity;
import com.zj.sjb.me.activity.KHXFJLActivity;
import com.zj.sjb.me.activity.MyBankActivity;
import com.zj.sjb.me.activity.PhoneLoginActivity;
import com.zj.sjb.me.activity.SetPasswordActivity;
import com.zj.sjb.me.activity.XGXXActivity;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Describe 个人中心界面
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.iv_me_head)
    CircleImageView iv_me_head;
    @BindView(R.id.tv_me_name)
    TextView tv_me_name;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    /**
     * Update badge. getVersion hides it before parsing and shows it only when the server's version
     * code is higher than the installed one.
     */
    @BindView(R.id.ll_dot)
    LinearLayout ll_dot;

    /**
     * Both callbacks are created on first use and reused by later calls. stringCallback serves
     * checkVersion and acts on the result, while versionCallback serves getVersion and only sets
     * the badge.
     */
    private StringCallback stringCallback, versionCallback;
    /**
     * upgradeAppDialog is the optional-upgrade prompt and dialogDownload shows download progress.
     * failDialog offers a retry through checkVersion or an exit through exitApp.
     */
    private Dialog upgradeAppDialog;
    private MaterialDialog dialogDownload, failDialog;
    /**
     * Explanation text inside upgradeAppDialog, which checkVersion overwrites with the server's
     * update message when one is sent.
     */
    private TextView tv_explain;
    /**
     * Created once and reused by getData on every resume; fileCallBack is reused the same way by
     * downloadData.
     */
    StringCallback callBack;
    FileCallback fileCallBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view recreation, so binding, dialog setup and the badge check run only
        // on the first inflation. Later calls return the same view without rebinding.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
            ButterKnife.bind(this, rootView);
            // The dialogs must exist before any click can reach checkVersion or downloadData,
            // because both use them without null checks.
            initDialog();
            getVersion();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is fetched again each time the fragment resumes, not only once, so name,
        // balance and card count are re-read from the server every time.
        getData();
    }

    /**
     * Set only by getData's success callback and 0 until then. A value of 0 makes the withdraw
     * item show the add-card toast instead of opening the screen.
     */
    int cardNum;//银行卡数量

    /**
     * Posts the user id as the sysid query value and fills the header from the reply's data
     * object. The base class's onResult receives the parsed object with a true flag, and a true
     * return stops processing before any view is touched.
     */
    public void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, "===sjb===" + result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (onResult(jsonObject, true)) return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Guards against a reply that arrives while the bound views are null. Only
                    // this one field is checked before all four views are written.
                    if (tv_me_name == null) return;
                    String logo = data.getString("logo");
                    // The logo value is appended to a fixed image base path. Picasso shows the
                    // placeholder while loading and the default head image on failure. Inside the
                    // anonymous callback, this is the callback instance, so that object is the
                    // Picasso tag.
                    Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + logo)
                            .tag(this)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.head)
                            .into(iv_me_head);
                    String businessname = data.getString("businessname");
                    tv_me_name.setText(businessname);
                    double balance = data.getDouble("balance");
                    // Uses Double.toString formatting, so a balance of 12.5 shows as 12.5 and a
                    // balance of 100 shows as 100.0.
                    tv_sum.setText("" + balance);
                    // fastjson's getIntValue gives 0 for a missing key, which keeps withdrawals
                    // blocked.
                    cardNum = data.getIntValue("cardNum");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // A failure only shows a toast; the header keeps whatever values it had
                    // before.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "http://203.0.113.10:8081/api/Bs/getBus?sysid=" + UserManager.getInstance().getUserIdStr();
        LogUtil.e(tag, "===sjb==个人中心===" + url);
        // Each request here is tagged with the fragment instance, so OkGo can address them all by
        // that one tag.
        OkGo.<String>post(url).tag(this).execute(callBack);
    }

    /**
     * 退出
     */
    public void logout() {
        // The JPush alias is removed with sequence 0 before the stored user is cleared. The login
        // screen then opens and the host activity finishes, so getActivity must be non-null, which
        // holds only while the fragment is attached.
        JPushInterface.deleteAlias(context, 0);//把之前的移除
        UserManager.getInstance().clear();
        getActivity().startActivity(new Intent(context, PhoneLoginActivity.class));
        getActivity().finish();
    }

    /**
     * 获取版本信息
     */
    public void getVersion() {
        // Badge-only version check: it never shows a dialog and never downloads, unlike
        // checkVersion, which sends the same request.
        if (versionCallback == null) {
            versionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // The badge is hidden before any check, so every early return below leaves it
                    // hidden.
                    ll_dot.setVisibility(View.INVISIBLE);
                    if (jsonObject == null) {
                        return;
                    }
                    // Falls back to 1 when the package lookup fails, so any server version code
                    // above 1 then lights the badge.
                    int versionCode = 1;
                    try {
                        PackageManager manager = context.getPackageManager();
                        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                        versionCode = info.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch" ,e.getMessage());
                        e.printStackTrace();
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    // fastjson's getBooleanValue gives false for a missing key, so an absent flag
                    // lets the check continue.
                    boolean stopUpgrade = data.getBooleanValue("stopUpgrade");//是否停止更新
                    if (stopUpgrade) {
                        LogUtil.e(tag, "停止更新");
                        return;
                    }
                    int newVersionCode = data.getIntValue("versionCode");//服务器的新的版本号
                    // Example: with installed code 5 and server code 6 the dot shows; with equal
                    // or lower server codes it stays hidden.
                    if (newVersionCode > versionCode) {
                        ll_dot.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    // A failed request leaves the badge hidden.
                    ll_dot.setVisibility(View.INVISIBLE);
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.10:8081/android/busVersionInfo?sign=1").tag(this).execute(versionCallback);
    }

    /**
     * 初始化弹窗
     */
    private void initDialog() {

        // 屏蔽返回键关闭弹窗
        DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for a back key with repeat count 0 consumes that event, so back
                // does not close the dialog. Every other key event returns false and is handled
                // normally.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        };

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_cancle://取消
                        // Cancel only closes the prompt. Because checkVersion shows the prompt
                        // again on each run, pressing update later shows it again.
                        upgradeAppDialog.dismiss();
                        break;
                    case R.id.bt_upgrade://更新
                        // Upgrade swaps the prompt for the progress dialog and then starts the
                        // download in downloadData.
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        downloadData();
                        break;
                }
            }
        };

        //初始化弹窗
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        // Both buttons share one listener that branches on the clicked view's id.
        view.findViewById(R.id.bt_cancle).setOnClickListener(listener);
        view.findViewById(R.id.bt_upgrade).setOnClickListener(listener);
        tv_explain = view.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(view);
        Window window = upgradeAppDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 80 percent of the screen width, truncated to an int; for example, a 1080
        // px screen gives 864 px. Height wraps the content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //更新进度对话框
        dialogDownload = new MaterialDialog.Builder(context)
                .title("更新")
                .content("更新中,请稍等...")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .positiveText("确定").onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button shows a toast. With autoDismiss off, its button
                        // never closes the progress dialog, so only the download callbacks close
                        // it.
                        if (which == DialogAction.POSITIVE) {//确定
                            ToastUtil.shortshow(context, "更新中,请稍等");
                        }
                    }
                })
                .build();
        //下载失败对话框
        failDialog = new MaterialDialog.Builder(context)
                .title("失败")
                .content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Either button closes the failure dialog. Retry reruns checkVersion,
                        // which deletes any old app.apk and queries the server again. Cancel calls
                        // exitApp and ends the process.
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            checkVersion();//重试
                        } else {//取消
                            exitApp();
                        }
                    }
                })
                .build();
        // With the key listener both dialogs ignore back, so they close only through their buttons
        // or the download callbacks.
        dialogDownload.setOnKeyListener(keylistener);
        failDialog.setOnKeyListener(keylistener);
    }

    /**
     * 检查版本号,下载
     */
    public void checkVersion() {
        //先删除下载的文件
        File f = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        // Removes a leftover app.apk from the configured download folder before a new check
        // starts.
        if (f.exists()) {
            f.delete();
        }
        //检查版本号
        if (stringCallback == null) {
            // Parses the reply the same way as getVersion's callback, but acts on the result with
            // the prompt or a download instead of setting the badge.
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject == null) {
                        return;
                    }
                    int versionCode = 1;
                    try {
                        PackageManager manager = context.getPackageManager();
                        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                        versionCode = info.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch" ,e.getMessage());
                        e.printStackTrace();
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    boolean stopUpgrade = data.getBooleanValue("stopUpgrade");//是否停止更新
                    if (stopUpgrade) {
                        LogUtil.e(tag, "停止更新");
                        return;
                    }
                    int newVersionCode = data.getIntValue("versionCode");//服务器的新的版本号
                    String updateMessage = data.getString("updateMessage");//更新内容描述
                    // A missing or empty message keeps the text the prompt already had.
                    if (!StringUtil.isEmpty(updateMessage)) {
                        tv_explain.setText(updateMessage);
                    }
                    if (newVersionCode > versionCode) {
                        boolean forceUpgrade = data.getBooleanValue("forceUpgrade");//是否强制更新
                        // A forced upgrade skips the prompt and downloads at once. Otherwise the
                        // prompt shows and a key such as version_6 is stored as true with commit,
                        // which writes synchronously.
                        if (forceUpgrade) {
                            dialogDownload.show();
                            downloadData();
                        } else {
                            String key = "version_" + newVersionCode;
                            boolean isShowDialog = sp.getBoolean(key, false);
                            //显示更新对话框
                            upgradeAppDialog.show();
                            sp.edit().putBoolean(key, true).commit();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Failure is only logged; no dialog or toast appears.
                    LogUtil.e(context, "enter onFailure ");
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.10:8081/android/busVersionInfo?sign=1").tag(this).execute(stringCallback);
    }

    /**
     * 下载文件
     */
    public void downloadData() {
        // Only checks whether write permission is already granted and never asks for it.
        boolean hasWritePermission = EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage write permission no request is made: the progress dialog closes and the
        // failure dialog offers retry or exit.
        if (!hasWritePermission) {
            dialogDownload.dismiss();
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return;
        }

        if (fileCallBack == null) {
            // Created on first download and reused for retries, so the same callback always drives
            // dialogDownload and failDialog.
            fileCallBack = new FileCallback() {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    dialogDownload.setContent("下载中,请稍后...");
                    LogUtil.e(tag, "progress=" + progress);
                    // fraction runs from 0 to 1 and is truncated for the 0 to 100 bar; for
                    // example, 0.457 becomes 45.
                    int percent = (int) (progress.fraction * 100);
                    dialogDownload.setProgress(percent);
                }

                @Override
                public void onError(Response<File> response) {
                    // A network failure closes the progress dialog and opens the failure dialog,
                    // so the user must choose retry or exit.
                    LogUtil.e("下载失败");

                    ToastUtil.shortshow(context, "下载失败");
                    dialogDownload.setContent("下载失败");
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    File f = response.body();
                    // A missing file, or one whose package name or signatures differ from the
                    // installed app, is deleted and reported as a check failure, and no install is
                    // started.
                    if (f == null || !matchesInstalledSignature(f)) {
                        if (f != null && f.exists()) {
                            f.delete();
                        }
                        ToastUtil.shortshow(context, "安装包校验失败");
                        dialogDownload.setContent("下载失败");
                        dialogDownload.dismiss();
                        failDialog.setContent("安装包校验失败...");
                        failDialog.show();
                        return;
                    }
                    ToastUtil.shortshow(context, "下载成功");
                    dialogDownload.setContent("下载成功");
                    dialogDownload.dismiss();
                    Intent intent = new Intent();
                    Uri uri = null;
                    // From API 24 a plain file URI cannot be passed to another app, so a
                    // FileProvider content URI with a read grant is used instead. setFlags runs
                    // before addFlags, so the read grant is kept when NEW_TASK is added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.zj.sjb.fileProvider", f);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(f);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // Opens the package installer view for the APK, and exitApp then ends this
                    // app's process.
                    startActivity(intent);

                    exitApp();
                }
            };
        }
        // Storage state is checked only after the permission check passes. If the storage is not
        // mounted, the progress dialog closes and no request is sent.
        String state = Environment.getExternalStorageState();
        // The download runs only when external storage is mounted; otherwise a toast is shown and
        // the progress dialog closes.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            OkGo.<File>post("http://203.0.113.10:8080/FTP/android/business/merchant.apk").tag(this).execute(fileCallBack);
        } else {
            dialogDownload.dismiss();
            ToastUtil.shortshow(context, "存储器异常");
        }
    }

    /**
     * 检查安装包的包名和签名是否与当前应用一致
     */
    private boolean matchesInstalledSignature(File apk) {
        try {
            PackageManager manager = context.getPackageManager();
            // Reads the downloaded archive's package info with its signatures. A null result means
            // the file could not be parsed as a package, which counts as a mismatch.
            PackageInfo archive = manager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] downloaded = archive.signatures;
            Signature[] current = installed.signatures;
            // Arrays.equals compares the signatures element by element with Signature.equals, so
            // both sets must match in length and order. An empty or null set on either side is
            // rejected.
            return downloaded != null && current != null && downloaded.length > 0
                    && Arrays.equals(downloaded, current);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("enter catch", e.getMessage());
            return false;
        }
    }

    private void exitApp() {
        // Finishes the host activity and then ends the process, so getActivity must be non-null
        // here.
        getActivity().finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_me_mima, R.id.ll_me_yh, R.id.ll_me_news, R.id.ll_me_msg,
            R.id.ll_me_img, R.id.ll_me_feedback, R.id.ll_me_bank,
            R.id.ll_me_customer, R.id.img_qr_code, R.id.img_tg_code, R.id.ll_record,
            R.id.rl_me_logout, R.id.ll_tx, R.id.rl_update, R.id.change_info})
    public void onClick(View v) {

        //未认证返回
        int authen = UserManager.getInstance().getAudit();

        // An authen value of -1 blocks every item except update and logout with a pending-result
        // toast. A value of 1 also blocks most items with a please-certify toast; only customer,
        // feedback and password, and the unchecked update and logout, stay open at 1.
        switch (v.getId()) {
            case R.id.change_info://编辑
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                startActivity(new Intent(context, XGXXActivity.class));
                break;
            case R.id.img_qr_code://二维码
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                startActivity(new Intent(context, ReceivingQrCodeActivity.class));
                break;
            case R.id.img_tg_code://推广
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                startActivity(new Intent(context, PromoCodeActivity.class));
                break;
            case R.id.ll_me_yh:
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                startActivity(new Intent(context, KHXFJLActivity.class));
                break;
            case R.id.ll_me_news://企业信息
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                startActivity(new Intent(context, InformationActivity.class));
                break;
            case R.id.ll_me_msg://资料
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                startActivity(new Intent(context, DataActivity.class));
                break;
            case R.id.ll_me_customer://客户顾问
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                startActivity(new Intent(context, KHGWActivity.class));
                break;
            case R.id.ll_me_img://相册
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                startActivity(new Intent(context, PhotoFlowActivity.class));
                break;
            case R.id.ll_me_feedback://反馈
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                startActivity(new Intent(context, FeedbackActivity.class));
                break;

            case R.id.ll_me_mima:
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                startActivity(new Intent(context, SetPasswordActivity.class));
                break;
            case R.id.ll_me_bank:
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                startActivity(new Intent(context, MyBankActivity.class));
                break;
            case R.id.ll_tx://提现
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                // cardNum comes from the last getData reply; zero, including before any reply has
                // arrived, shows the add-card toast instead of opening the screen.
                if (cardNum == 0){
                    ToastUtil.shortshow(context, "您还没有添加银行卡,请添加...");
                }else {
                    startActivity(new Intent(context, ExtractingActivity.class));
                }

                break;
            case R.id.ll_record://提现记录
                if (authen == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                if (authen == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                }
                startActivity(new Intent(context, ExtractActivity.class));
                break;
            case R.id.rl_update:
                // Manual check that can show the upgrade prompt or force a download, unlike the
                // badge-only getVersion.
                checkVersion();
                break;
            case R.id.rl_me_logout:
                logout();
                break;
        }
    }
}
