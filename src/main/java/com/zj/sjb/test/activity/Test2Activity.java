/*
 * A plain screen whose test method logs a marker and broadcasts an intent that carries an amount.
 */
package com.zj.sjb.test.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.utils.LogUtil;

public class Test2Activity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
    }

    /**
     * Takes a single View, the shape a layout onClick handler needs. The amount is sent as the
     * String "9", not a number, so a receiver has to read it as a string.
     */
    public void test(View view){
        LogUtil.e(tag,"1111");
        Intent intent=new Intent();
        intent.setAction("com.zj.sjb.MoneyVoicePlayService");
        intent.putExtra("amount","9");
        sendBroadcast(intent);
    }
}
