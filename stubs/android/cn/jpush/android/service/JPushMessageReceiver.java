// Stand-in for JPush's JPushMessageReceiver: turns a delivered custom message into onMessage.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /** A custom message arrives as ACTION_RECEIVE_MESSAGE with the extras "message", "extra" and "title". */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        CustomMessage customMessage = new CustomMessage();
        customMessage.message = intent.getStringExtra("message");
        customMessage.extra = intent.getStringExtra("extra");
        customMessage.title = intent.getStringExtra("title");
        onMessage(context, customMessage);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
