/*
 * Common base for the app's screens. onCreate sets context and the "UserInfo" preferences for
 * subclasses, and onDestroy cancels OkGo requests tagged with this activity. It also holds the
 * status bar setup, fragment switching within a container, and two static helpers that
 * BaseFragment reuses: the reply check and the XRecyclerView setup. Subclasses must call
 * super.onCreate before they use context or sp.
 */
package com.zj.sjb.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.zj.sjb.R;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;

public class BaseActivity extends AppCompatActivity {

    protected Context context;
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected String tag = getClass().getSimpleName();
    protected SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // BaseFragment opens the same private file, so screens and fragments share these values.
        sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    protected void initSystemBar(boolean lightStatusBar) {
        // Same as initSystemBar(lightStatusBar, false): an opaque status bar.
        initSystemBar(lightStatusBar, false);
    }

    /**
     * lightStatusBar: white bar with dark icons; translucent: the content is laid out under a
     * transparent status bar.
     */
    protected void initSystemBar(boolean lightStatusBar, boolean translucent) {
        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = 0;
        if (translucent) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // These flags let the content lay out under the now transparent status bar.
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            window.setStatusBarColor(lightStatusBar ? Color.WHITE : Color.BLACK);
        }
        if (lightStatusBar) {
            // Asks for dark status bar icons, which are readable on the white bar set above.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces all earlier flags rather than adding to them. For example,
        // initSystemBar(true) sets only LIGHT_STATUS_BAR and clears a fullscreen layout set by an
        // earlier call.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public boolean onResult(JSONObject json) {
        return onResult(json, false);
    }

    /**
     * Returns true when the reply is a failure that has been shown to the user, so the caller
     * stops. 200 passes; 204 (nothing there / refused) passes too unless strict, for the actions
     * that must not go on after a refusal.
     */
    public boolean onResult(JSONObject json, boolean strict) {
        return checkResult(context, tag, json, strict);
    }

    /**
     * Static so BaseFragment can share the same rules without an activity instance. A null reply
     * counts as a network failure: it is logged, shown as net_fail, and true is returned.
     */
    static boolean checkResult(Context context, String tag, JSONObject json, boolean strict) {
        if (json == null) {
            LogUtil.e(tag, "返回数据为空");
            ToastUtil.shortshow(context, R.string.net_fail);
            return true;
        }
        // getIntValue gives 0 when "code" is absent, so such a reply counts as a failure. For
        // example, code 204 returns false when strict is false, but when strict is true it falls
        // through and its message is shown.
        int code = json.getIntValue("code");
        if (code == 200 || (code == 204 && !strict)) {
            return false;
        }
        String message = json.getString("message");
        LogUtil.e(tag, "code=" + code + " message=" + message);
        // With no message from the server, the generic network failure text is shown.
        if (StringUtil.isEmpty(message)) {
            ToastUtil.shortshow(context, R.string.net_fail);
        } else {
            ToastUtil.shortshow(context, message);
        }
        return true;
    }

    protected void initXRecyclerView(XRecyclerView xrv) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        setUpXRecyclerView(xrv, manager);
    }

    protected void initXRecyclerViewWithGrid(XRecyclerView xrv, int spanCount) {
        setUpXRecyclerView(xrv, new GridLayoutManager(context, spanCount));
    }

    /**
     * Turns on both pull-to-refresh and load-more; the caller supplies the LoadingListener that
     * handles them.
     */
    static void setUpXRecyclerView(XRecyclerView xrv, RecyclerView.LayoutManager manager) {
        xrv.setLayoutManager(manager);
        xrv.setPullRefreshEnabled(true);
        xrv.setLoadingMoreEnabled(true);
    }

    /**
     * Shows target in the container, adding it under its class's simple name the first time, and
     * hides the other fragments of that container.
     */
    protected void switchFragment(int containerId, Fragment target) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only fragments in the same container are hidden, so fragments in other containers stay
        // as they are.
        for (Fragment f : manager.getFragments()) {
            if (f != target && f.getId() == containerId) {
                transaction.hide(f);
            }
        }
        // An instance already added is only shown again, because adding the same fragment twice
        // makes FragmentTransaction throw.
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            // The tag is the simple class name, so two instances of one class in a container share
            // a tag.
            transaction.add(containerId, target, target.getClass().getSimpleName());
        }
        // Runs at once, so the fragment is attached when this returns. It does not throw after the
        // state has been saved, but such a change can be lost when the activity is restored.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Cancels this activity's pending requests before teardown.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
