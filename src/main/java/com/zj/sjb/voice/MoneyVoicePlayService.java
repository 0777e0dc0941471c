/*
 * A background service plays money amounts through VoicePlay. On creation it sets the static
 * running flag and registers a receiver for its own action. Each matching broadcast's "amount"
 * string extra goes to play, and onDestroy unregisters the receiver and clears the flag. onBind
 * returns null, so clients cannot bind to it.
 */
package com.zj.sjb.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yzy.voice.VoicePlay;
import com.zj.sjb.base.BaseService;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;

/**
 * 金额播放服务
 *
 */

public class MoneyVoicePlayService extends BaseService {

    private MyBroadcastReceiver myBroadcastReceiver;

    public static final String MONEY_VOICE_PLAY_SERVICE_ACTION="com.zj.sjb.MoneyVoicePlayService";

    /**
     * Static, so it is shared across the process: true from onCreate until onDestroy, letting
     * other code check whether the service is alive.
     */
    public static boolean isRunning = false;


    @Override
    public void onCreate() {
        LogUtil.e(tag,"onCreate");
        super.onCreate();
        isRunning = true;
        init();
    }
    private void init(){
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MONEY_VOICE_PLAY_SERVICE_ACTION);
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        ContextCompat.registerReceiver(this, myBroadcastReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    class MyBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(tag,"MyBroadcastReceiver");
            if(intent == null){
                LogUtil.e(tag,"数据异常");
                return;
            }
            String amount = intent.getStringExtra("amount");
            play(amount);
        }
    }
    public void play(String amount){
        // Amounts that StringUtil.isEmpty rejects are logged and dropped, so VoicePlay never sees
        // them.
        if(StringUtil.isEmpty(amount)){
            LogUtil.e(tag,"数据异常");
            return;
        }
        VoicePlay.with(this).play(amount);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e(tag,"onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if(myBroadcastReceiver != null){
            unregisterReceiver(myBroadcastReceiver);
        }
        isRunning = false;
        super.onDestroy();
    }
}
