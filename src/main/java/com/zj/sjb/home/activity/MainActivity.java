/*
 * Hosts the app's four bottom-tab screens, and on start runs a runtime permission request and a
 * self-update check. onCreate binds the views, restores or creates the four fragments and wires
 * the tab clicks. It then builds the upgrade, progress and failure dialogs, and only after that
 * calls checkVersion, whose callback needs those dialogs. A newer server versionCode either starts
 * downloadData at once or shows the upgrade dialog once per version. downloadData fetches the APK,
 * accepts it only if its package name and signing certificates match the installed app, hands it
 * to the system installer and ends the process.
 */
package com.zj.sjb.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.config.ConfigInfo;
import com.zj.sjb.data.fragment.DataFragment;
import com.zj.sjb.home.fragment.HomeFragment;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.fragment.MeFragment;
import com.zj.sjb.store.fragment.ShopFragment;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.EasyPermissions;

@RuntimePermissions
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate. Each ll_ container is a tab button, paired with an
     * iv_ icon and a tv_ label that changeBottomColor restyles.
     */
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.iv_data)
    ImageView iv_data;
    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    private FrameLayout content;

    private LayoutInflater inflater;
    /**
     * Set by initFragment, either from the fragment manager after recreation or as new instances
     * on first launch; onClick creates any that are still null before switching to it.
     */
    private HomeFragment homeFragment;
    private ShopFragment shopFragment;
    private DataFragment dataFragment;
    private MeFragment meFragment;
    private View v_Parent_Cover;
    /**
     * Created on the first checkVersion call and reused by later calls.
     */
    private StringCallback stringCallback;
    /**
     * Created on the first downloadData call that has write permission, then reused for retries
     * from the failure dialog.
     */
    FileCallback fileCallBack;
    /**
     * Built once in initDialog; the version callback shows it and writes its tv_explain text.
     */
    private Dialog upgradeAppDialog;
    private TextView tv_explain;
    private MaterialDialog dialogDownload;
    private MaterialDialog failDialog;
    private boolean isFront = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initFragment(savedInstanceState);
        initEvent();
        // initDialog has to run before checkVersion, because the version callback shows
        // upgradeAppDialog or dialogDownload and sets tv_explain; a null dialog there would throw.
        initDialog();
        checkVersion();

    }


    private void initView() {
        inflater = getLayoutInflater();
        content = findViewById(R.id.content);
        v_Parent_Cover = findViewById(R.id.v_Parent_Cover);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs 500 ms after every onStart, so each return to the foreground asks again. The
        // dispatcher calls onRequestPermissions directly when all five permissions are held, and
        // otherwise shows the system request, going through showRationaleForPermission first when
        // a rationale is due.
        ll_first.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivityPermissionsDispatcher.onRequestPermissionsWithPermissionCheck(MainActivity.this);
            }
        }, 500);
    }

    private void initEvent() {
        ll_first.setOnClickListener(this);
        ll_shop.setOnClickListener(this);
        ll_data.setOnClickListener(this);
        ll_fourth.setOnClickListener(this);
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager still holds the old fragments, so they are looked
        // up by tag instead of being created again. A tag that is not found leaves its field null.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
                homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("ShopFragment") != null) {
                shopFragment = (ShopFragment) getSupportFragmentManager().findFragmentByTag("ShopFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("DataFragment") != null) {
                dataFragment = (DataFragment) getSupportFragmentManager().findFragmentByTag("DataFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("MeFragment") != null) {
                meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("MeFragment");
            }
        } else {
            homeFragment = new HomeFragment();
            shopFragment = new ShopFragment();
            dataFragment = new DataFragment();
            meFragment = new MeFragment();
        }
        // Home is the first tab shown. Its icon and label get the selected look directly here
        // because changeBottomColor is not called on this path.
        switchFragment(R.id.content, homeFragment);
        tv_first.setTextColor(getResources().getColor(R.color.title_bar_background_yellow1));
        iv_first.setImageResource(R.mipmap.icon_first_page1);
        initSystemBar(true, false);
    }

    @Override
    public void onClick(View v) {
        // Each branch switches the content frame to its fragment, restyles the bar through
        // changeBottomColor and calls initSystemBar with the same arguments.
        switch (v.getId()) {
            case R.id.ll_first:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                initSystemBar(true, false);
                break;
            case R.id.ll_shop:
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                }
                // The shop and data tabs share a gate on the audit value. 1 and -1 each show a
                // toast and return before any switch, so both the visible fragment and the bar
                // highlight stay as they were; any other value lets the switch go ahead.
                int audit = UserManager.getInstance().getAudit();
                if (audit == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                } else if (audit == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                switchFragment(R.id.content, shopFragment);
                changeBottomColor(ll_shop);
                initSystemBar(true, false);
                break;
            case R.id.ll_data:
                if (dataFragment == null) {
                    dataFragment = new DataFragment();
                }
                // Reuses the audit variable declared in the shop case, since all cases of a Java
                // switch share one scope.
                audit = UserManager.getInstance().getAudit();
                if (audit == 1) {
                    ToastUtil.shortshow(context, "请先认证");
                    return;
                } else if (audit == -1) {
                    ToastUtil.shortshow(context, "正在请求认证结果");
                    return;
                }
                switchFragment(R.id.content, dataFragment);
                changeBottomColor(ll_data);
                initSystemBar(true, false);
                break;
            case R.id.ll_fourth:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_fourth);
                initSystemBar(true, false);
                // Called on every selection of this tab, so the fragment reloads its data each
                // time it is shown, not only when it is first created.
                meFragment.getData();
                break;

            default:
                break;
        }
    }

    /**
     * Every case sets all four icons and all four label colours, which clears the previous
     * highlight; only the selected tab's label gets the yellow colour. A view whose id is not one
     * of the four tab containers changes nothing.
     */
    public void changeBottomColor(View v) {
        switch (v.getId()) {
            case R.id.ll_first:
                iv_first.setImageResource(R.mipmap.icon_first_page1);
                iv_shop.setImageResource(R.mipmap.icon_store1);
                iv_data.setImageResource(R.mipmap.icon_data1);
                iv_fourth.setImageResource(R.mipmap.icon_me);

                tv_first.setTextColor(getResources().getColor(R.color.title_bar_background_yellow1));
                tv_shop.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_data.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));

                break;
            case R.id.ll_shop:
                iv_first.setImageResource(R.mipmap.icon_first_page);
                iv_shop.setImageResource(R.mipmap.icon_store);
                iv_data.setImageResource(R.mipmap.icon_data1);
                iv_fourth.setImageResource(R.mipmap.icon_me);

                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_shop.setTextColor(getResources().getColor(R.color.title_bar_background_yellow1));
                tv_data.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));

                break;
            case R.id.ll_data:
                iv_first.setImageResource(R.mipmap.icon_first_page);
                iv_shop.setImageResource(R.mipmap.icon_store1);
                iv_data.setImageResource(R.mipmap.icon_data);
                iv_fourth.setImageResource(R.mipmap.icon_me);

                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_shop.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_data.setTextColor(getResources().getColor(R.color.title_bar_background_yellow1));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));

                break;
            case R.id.ll_fourth:
                iv_first.setImageResource(R.mipmap.icon_first_page);
                iv_shop.setImageResource(R.mipmap.icon_store1);
                iv_data.setImageResource(R.mipmap.icon_data1);
                iv_fourth.setImageResource(R.mipmap.icon_me1);

                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_shop.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_data.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.title_bar_background_yellow1));

                break;

            default:
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always counts as the first press of a pair.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // For example, with firstTime 0 a press at 10000 ms gives a gap over 2000, so the
            // toast shows and firstTime becomes 10000. A press at 11500 ms gives 1500, which
            // closes the activity.
            if (secondTime - firstTime > 2000) {// 如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;// 更新firstTime
                return true;
            } else { // 两次按键小于2秒时，退出应用
                finish();
            }
        }
        // Reached for every other key, and after finish() on the second back press, so the base
        // class still receives the event.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Switches straight to the shop tab for callers outside this class, without the audit check
     * that onClick applies.
     */
    public void swithToShopFragment() {
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
        }
        switchFragment(R.id.content, shopFragment);
        changeBottomColor(ll_shop);
        initSystemBar(true, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the dispatcher is what routes the system result to onRequestPermissions,
        // OnPermissionDenied or OnNeverAskAgain; without it none of them would run.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onRequestPermissions() {
        // Only logs. When the permissions are held nothing else depends on this call.
        LogUtil.e(tag, "授权成功");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnPermissionDenied() {
        // Shown when the user refuses the system prompt; the button only closes this dialog, and
        // the request comes back on the next onStart.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_title)
                .content(R.string.permission_denied_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnNeverAskAgain() {
        // Shown when the system no longer displays the prompt; the dialog only informs and closes
        // on its button.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_never_ask_title)
                .content(R.string.permission_never_ask_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForPermission(final PermissionRequest request) {
        // The dispatcher passes a PermissionRequest that stays pending until showRationaleDialog
        // calls proceed or cancel on it.
        showRationaleDialog(request);
    }

    public void showRationaleDialog(final PermissionRequest request) {
        // Not cancelable and not auto-dismissed, so the only way out is one of the two buttons.
        // Agree closes the dialog and calls proceed, which shows the system prompt. Refuse calls
        // cancel, which leads to OnPermissionDenied.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_request_title)
                .content(R.string.permission_request_content)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText("同意")
                .negativeText("拒绝")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (DialogAction.POSITIVE == which) {
                            dialog.dismiss();
                            request.proceed();
                        } else {
                            dialog.dismiss();
                            request.cancel();
                        }
                    }
                }).show();
    }


    private void initDialog() {

        // Consumes the back key when its repeat count is 0, which covers both the down and up
        // events of a normal press, so the dialogs it is set on cannot be closed with back. Other
        // keys are passed on.
        DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Upgrade swaps the upgrade dialog for the progress dialog and starts
                // downloadData. Cancel only closes the dialog, and since checkVersion already
                // stored the version key before showing it, that version is not offered again.
                switch (v.getId()) {
                    case R.id.bt_upgrade:
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        downloadData();
                        break;
                    case R.id.bt_cancle:
                        upgradeAppDialog.dismiss();

                    default:
                        break;
                }

            }
        };

        View view = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        view.findViewById(R.id.bt_cancle).setOnClickListener(onClickListener);
        view.findViewById(R.id.bt_upgrade).setOnClickListener(onClickListener);
        tv_explain = view.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(view);
        // Sizes the dialog window to 80 percent of the screen width, for example 1080 px gives 864
        // px, with height following the content.
        WindowManager.LayoutParams layoutParams = upgradeAppDialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Progress bar from 0 to 100. With autoDismiss off and the positive button only showing a
        // toast, the user cannot close it; downloadData and its callbacks dismiss it.
        dialogDownload = new MaterialDialog.Builder(context).title("更新")
                .content("更新中,请稍等...")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .positiveText("确定")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            ToastUtil.shortshow(MainActivity.this.context, "更新中,请稍等");
                        }
                    }
                })
                .build();
        // Its default text is replaced through setContent before each show in downloadData, so the
        // message matches the cause of the failure.
        failDialog = new MaterialDialog.Builder(context).title("失败")
                .content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    // Retry runs the download again; an accepted optional version is not offered
                    // twice, so a new version check would do nothing. Cancel closes the whole app.
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            dialogDownload.show();
                            downloadData();
                        } else {
                            exitApp();
                        }
                    }
                })
                .build();
        // Both dialogs ignore back, so a running download can only end through its callbacks or
        // through the failure dialog's buttons.
        dialogDownload.setOnKeyListener(keylistener);
        failDialog.setOnKeyListener(keylistener);
    }

    public void checkVersion() {
        // Removes a leftover app.apk from the download folder before each check.
        File file = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        if (file.exists()) {
            file.delete();
        }
        // Each callback is created once and reused, so a later check does not pile up extra
        // callback objects.
        if (stringCallback == null) {
            stringCallback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    // A body that does not parse into a JSON object ends the check silently, with
                    // no dialog and no retry.
                    JSONObject jsonObjectAll = JSON.parseObject(response.body());
                    if (jsonObjectAll == null) {
                        return;
                    }
                    // Falls back to 1 if the installed package info cannot be read; then any
                    // server versionCode of 2 or more counts as newer.
                    int nowVersion = 1;
                    try {
                        nowVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }
                    JSONObject jsonObject = jsonObjectAll.getJSONObject("data");
                    if (jsonObject == null) {
                        return;
                    }
                    // fastjson's getBooleanValue reads a missing key as false, so updates stay on
                    // unless the server sends stopUpgrade true.
                    boolean stopUpgrade = jsonObject.getBooleanValue("stopUpgrade");
                    if (stopUpgrade) {
                        LogUtil.e(tag, "停止更新");
                        return;
                    }
                    // A missing versionCode reads as 0, which is never greater than the installed
                    // code, so no update is offered.
                    int versionCode = jsonObject.getIntValue("versionCode");
                    String updateMessage = jsonObject.getString("updateMessage");
                    // The explanation text is set before the comparison, so it changes even when
                    // no dialog ends up being shown.
                    if (!StringUtil.isEmpty(updateMessage)) {
                        tv_explain.setText(updateMessage);
                    }
                    if (versionCode > nowVersion) {
                        // 更新   判断是不是强制更新
                        if (jsonObject.getBooleanValue("forceUpgrade")) {
                            dialogDownload.show();
                            downloadData();
                        } else {
                            // The shown flag is stored per version, e.g. key "version_12". An
                            // optional version 12 is offered once; once version 13 appears, its
                            // own key is still unset, so it is offered.
                            boolean offered = sp.getBoolean("version_" + versionCode, false);
                            if (!offered) {
                                upgradeAppDialog.show();
                                sp.edit().putBoolean("version_" + versionCode, true).commit();
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Errors are only logged; no dialog is shown and the app keeps running on the
                    // installed version.
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.1:8081/android/busVersionInfo?sign=1").tag(this).execute(stringCallback);
    }

    public void downloadData() {
        // Without write permission the download is not started at all. The progress dialog closes,
        // the failure dialog opens instead, and its retry tries the download again.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialogDownload.dismiss();
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return;
        }
        // Reused across retries, so the failure dialog's retry sends the same callback with each
        // new request.
        if (fileCallBack == null) {
            fileCallBack = new FileCallback() {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    dialogDownload.setContent("下载中,请稍后...");
                    LogUtil.e(tag, "progress=" + progress);
                    // fraction runs from 0 to 1; e.g. 0.376 becomes 37 on the 0 to 100 bar, with
                    // the cast dropping the remainder.
                    dialogDownload.setProgress((int) (progress.fraction * 100));
                }

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                    File file = response.body();
                    // A missing file or one whose signature check fails is deleted and treated
                    // like a download error, which shows the failure dialog with its retry and
                    // exit buttons.
                    if (file == null || !isSignedLikeInstalledApp(file)) {
                        if (file != null) {
                            file.delete();
                        }
                        ToastUtil.shortshow(context, "下载失败");
                        dialogDownload.setContent("下载失败");
                        dialogDownload.dismiss();
                        failDialog.setContent("下载失败...");
                        failDialog.show();
                        return;
                    }
                    ToastUtil.shortshow(context, "下载成功");
                    dialogDownload.setContent("下载成功");
                    dialogDownload.dismiss();
                    Intent intent = new Intent();
                    Uri apkUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        /**
                         * 大于7.0使用此方法
                         */
                        apkUri = FileProvider.getUriForFile(context, "com.zj.sjb.fileProvider",
                                file);// 授权
                        // setFlags replaces every flag, so it must come before addFlags; in the
                        // other order FLAG_ACTIVITY_NEW_TASK would be wiped out.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        /**
                         * 小于7.0使用此方法
                         */
                        apkUri = Uri.fromFile(file);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The installer is started first, then exitApp ends this process so the
                    // installed copy is not left running during the update.
                    startActivity(intent);
                    exitApp();
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<File> response) {
                    // Shows the same failure dialog as a rejected file, so retry or exit are the
                    // only ways forward.
                    LogUtil.e("下载失败");
                    ToastUtil.shortshow(context, "下载失败");
                    dialogDownload.setContent("下载失败");
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }

            };
        }
        // The request is only sent while external storage is mounted. Otherwise a toast is shown
        // and the progress dialog closes.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            OkGo.<File>post("http://203.0.113.1:8080/FTP/android/business/优惠家商家端.apk").tag(this).execute(fileCallBack);
        } else {
            // Closing the progress dialog here ends the update flow with only a toast; the failure
            // dialog is not shown on this path.
            dialogDownload.dismiss();
            ToastUtil.shortshow(context, "存储器异常");
        }

    }

    /**
     * Accepts the downloaded APK only if it declares this app's package name and is signed with
     * exactly the same set of certificates as the installed copy. Any missing data, mismatch or
     * lookup failure returns false.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        PackageManager pm = context.getPackageManager();
        // GET_SIGNATURES makes the package manager fill the signatures array; an unreadable
        // archive returns null and is rejected.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores the order of signatures and counts each distinct
            // certificate once, so the same certificates listed in another order still match.
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("enter catch", e.getMessage());
            return false;
        }
    }

    private void exitApp() {
        // Closes the activity and then ends the Java process, so the update flow or a cancelled
        // failure dialog leaves nothing of the app running.
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
