/*
 * Screen with a title bar and a light, opaque status bar that shows DataFragment in its content
 * container. The title bar's left button closes the screen.
 */
package com.zj.sjb.data.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.data.fragment.DataFragment;
import com.zj.sjb.view.TitleBarView;

/**
 * 资料
 */
public class DataActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);
        // Binds after setContentView so that the views to look up exist.
        ButterKnife.bind(this);
        initSystemBar(true, false);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Adds the fragment under its class name in R.id.content.
        switchFragment(R.id.content, new DataFragment());
    }
}
