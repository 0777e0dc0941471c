/*
 * Shows the privacy-agreement layout, and its title bar's left button closes the screen.
 * `PhoneLoginActivity` opens it when the second agreement link is tapped.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.view.TitleBarView;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        initSystemBar(true);
        init();
    }

    /**
     * The title bar's left button closes this screen and returns to whichever screen opened it.
     */
    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
