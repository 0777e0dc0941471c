/*
 * Handles JPush custom messages by parsing their text as JSON. For msgType 1, it rebroadcasts the
 * amount as a string extra on the action "com.zj.sjb.MoneyVoicePlayService". Messages that are
 * empty, unparsable or of another type are dropped.
 */
package com.zj.sjb.jiguang;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;

public class JGReciver extends JPushMessageReceiver {
    public static final String tag = "JGReciver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.e(tag, "onMessage=" + customMessage.message);
        String jiguang_msg = customMessage.message;
        if (StringUtil.isEmpty(jiguang_msg))
            return;
        JSONObject jiguang_json = null;
        try {
            jiguang_json = JSON.parseObject(jiguang_msg);
        } catch (Exception e) {
            LogUtil.e(tag, "自定义消息Json格式化异常");
        }
        // A parse failure leaves jiguang_json null, so handling ends here.
        if (jiguang_json == null) return;
        // fastjson's getIntValue gives 0 for a missing key, which matches no handled type.
        int msgType = jiguang_json.getIntValue("msgType");
        if (msgType == 1) {
            //收款信息
            double amount = jiguang_json.getDoubleValue("amount");
            //发送广播收款
            Intent intent = new Intent();
            intent.setAction("com.zj.sjb.MoneyVoicePlayService");
            // The amount is sent as text: 12.5 becomes "12.5" and a missing amount becomes "0.0",
            // so receivers must read it with getStringExtra.
            intent.putExtra("amount", amount + "");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
