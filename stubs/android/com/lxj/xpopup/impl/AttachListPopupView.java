// Stand-in for XPopup's AttachListPopupView: a list of texts in a dialog placed under the anchor view.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends LinearLayout {
    private View atView;
    private boolean hasShadowBg;
    private Dialog dialog;

    public AttachListPopupView(Context context, View atView, boolean hasShadowBg, final String[] data, final OnSelectListener listener) {
        super(context);
        this.atView = atView;
        this.hasShadowBg = hasShadowBg;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(data[i]);
            tv.setTextSize(15);
            tv.setPadding(padding * 2, padding, padding * 2, padding);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(position, data[position]);
                    dismiss();
                }
            });
            addView(tv);
        }
    }

    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            if (!hasShadowBg) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Always opens just below the anchor, aligned to its left edge; the library's attach
        // popups can open above the anchor when there is too little room below.
        lp.gravity = Gravity.TOP | Gravity.START;
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        lp.x = location[0];
        lp.y = location[1] + atView.getHeight();
        window.setAttributes(lp);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
