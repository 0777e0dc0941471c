/*
 * Shows the activity_khgw layout with a title bar and tv_tel bound through ButterKnife. The title
 * bar's left button closes the screen.
 */
package com.zj.sjb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.view.TitleBarView;

/***
 * 联系客户
 */
public class KHGWActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleBarView titleView;

    @BindView(R.id.tv_tel)
    TextView tv_tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khgw);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    /**
     * Must run after ButterKnife.bind, because titleView is null until then.
     */
    public void init() {
        titleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
