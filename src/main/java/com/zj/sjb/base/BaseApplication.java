package com.zj.sjb.base;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.squareup.picasso.Picasso;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.voice.MoneyVoicePlayService;
import com.zj.sjb.utils.LogUtil;

public class BaseApplication extends Application {
    private final String tag = getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        UserManager.init(this);
        UserManager.getInstance().loadData();
        Utils.init(this);
        // Picasso.get() would take its context from its manifest provider, which is not merged.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException e) {
            // already set by an earlier Application in the same process (tests)
            LogUtil.e(tag, "Picasso已初始化");
        }
        OkGo.getInstance().init(this);
        // plays the amounts of the payments pushed to the shop
        startService(new Intent(this, MoneyVoicePlayService.class));
    }
}
