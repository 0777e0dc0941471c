/*
 * Inflates one layout once per tab into a given container and hands each view's setup and every
 * click to a Listener. initView tags each view with its index, and onClick reads that tag and
 * passes every stored view, with its position and the clicked index, to the listener. The
 * container, layout id and listener must be in place before initView, because firstLoadView is
 * called only there.
 */
package com.zj.sjb.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class CommonTab extends RelativeLayout implements View.OnClickListener {
    private final String tag = this.getClass().getSimpleName();
    private Context context;
    private List<View> viewList;
    private ViewGroup container;
    private int resLayoutId;
    private Listener tabSelectListener;

    public CommonTab(Context context) {
        super(context);
        this.init(context);
    }

    public CommonTab(Context context, ViewGroup container, @LayoutRes int resLayoutId) {
        super(context);
        this.init(context);
        this.container = container;
        this.resLayoutId = resLayoutId;
    }

    private void init(Context context) {
        this.context = context;
        viewList = new ArrayList<>();
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void initView(int size) {
        for (int i = 0; i < size; i++) {
            View view = View.inflate(context, resLayoutId, null);
            if (null != tabSelectListener) tabSelectListener.firstLoadView(view, i);
            view.setTag(i);
            view.setOnClickListener(this);
            viewList.add(view);
            container.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        // Each tab, including the clicked one, is reported with its own position and the clicked
        // index, so clicking the third of four gives (0,2), (1,2), (2,2) and (3,2).
        for (int i = 0; i < viewList.size(); i++) {
            if (null != tabSelectListener) tabSelectListener.setSelectView(viewList.get(i), i, index);
        }
    }

    public void setListener(Listener listener) {
        this.tabSelectListener = listener;
    }

    public interface Listener {
        void setSelectView(View view, int i, int index);

        void firstLoadView(View view, int i);
    }

}
