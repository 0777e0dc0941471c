/*
 * Shows a disclaimer screen whose back button closes it and whose confirm button opens
 * UploadCertificateActivity. Views are bound in onCreate before init attaches the back listener.
 * Only tv_confirm is handled, through the click binding.
 */
package com.zj.sjb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.me.MyCenter.UploadCertificateActivity;
import com.zj.sjb.view.TitleBarView;

public class DisclaimerActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        ButterKnife.bind(this);
        initSystemBar(true);
        init();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // This activity is not finished here, so going back from the certificate screen
                // returns to the disclaimer.
                Intent intent = new Intent(context, UploadCertificateActivity.class);
                startActivity(intent);
                break;
        }
    }
}
