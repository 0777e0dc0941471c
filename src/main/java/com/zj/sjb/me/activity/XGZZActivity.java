/*
 * Shows a fixed layout with no behavior, and extends AppCompatActivity rather than BaseActivity
 * like the other screens.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zj.sjb.R;

public class XGZZActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgzz);
    }
}
