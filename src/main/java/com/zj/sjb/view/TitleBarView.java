/*
 * Builds a three-part title bar from an inflated layout and the TitleBarView styleable attributes.
 * The constructor reads every attribute once, applies texts, colours, sizes and icons, and maps
 * the enum-valued visibility attributes to View flags through toVisibility. On the right side the
 * container follows the chosen mode, while inside it either the text or the icon is shown, never
 * both. After construction, callers change the bar through initLeftTitleBar, the listener setters
 * and the exposed title and right TextViews.
 */
package com.zj.sjb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerix.titlebar.R;

/**
 * Title bar: back icon on the left, title in the middle, a text or an icon on the right.
 * The visibility attrs are enums: visibleImage (0), visibleTextView (1), invisible (2), none (3).
 * Without rightVisibility the right side shows the rightText, else the rightSrc, else nothing.
 */
public class TitleBarView extends RelativeLayout {
    /**
     * Match the integer values of the visibility enum attributes; toVisibility turns them into
     * View visibility flags.
     */
    private static final int VISIBLE_IMAGE = 0, VISIBLE_TEXT = 1, INVISIBLE = 2, NONE = 3;

    private View rl_left, rl_right;
    private ImageView icon_left, icon_right;
    private TextView tv_title, tv_right;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
        rl_left = findViewById(R.id.rl_left);
        rl_right = findViewById(R.id.rl_right);
        icon_left = findViewById(R.id.icon_left);
        icon_right = findViewById(R.id.icon_right);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);

        // The TypedArray is recycled at the end of the constructor, after the last attribute has
        // been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        tv_title.setText(a.getString(R.styleable.TitleBarView_centerText));
        if (a.hasValue(R.styleable.TitleBarView_centerTextColor)) {
            tv_title.setTextColor(a.getColor(R.styleable.TitleBarView_centerTextColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBarView_centerTextSize)) {
            // getDimension already returns pixels, so the size is set in px units to keep it from
            // being scaled a second time.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBarView_centerTextSize, 0));
        }
        // The title is visible unless centerVisibility says otherwise; the left area defaults to
        // VISIBLE_IMAGE, which also maps to VISIBLE.
        tv_title.setVisibility(toVisibility(a.getInt(R.styleable.TitleBarView_centerVisibility, VISIBLE_TEXT)));

        if (a.hasValue(R.styleable.TitleBarView_leftSrc)) {
            icon_left.setImageResource(a.getResourceId(R.styleable.TitleBarView_leftSrc, 0));
        }
        rl_left.setVisibility(toVisibility(a.getInt(R.styleable.TitleBarView_leftVisibility, VISIBLE_IMAGE)));

        if (a.hasValue(R.styleable.TitleBarView_rightSrc)) {
            icon_right.setImageResource(a.getResourceId(R.styleable.TitleBarView_rightSrc, 0));
        }
        tv_right.setText(a.getString(R.styleable.TitleBarView_rightText));
        if (a.hasValue(R.styleable.TitleBarView_rightTextColor)) {
            tv_right.setTextColor(a.getColor(R.styleable.TitleBarView_rightTextColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBarView_rightTextSize)) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBarView_rightTextSize, 0));
        }
        // Derives the default mode: rightText wins over rightSrc when both are set, and with
        // neither set the right area is GONE. For example, rightSrc alone gives VISIBLE_IMAGE, so
        // rl_right and icon_right are VISIBLE and tv_right is GONE.
        int right = a.hasValue(R.styleable.TitleBarView_rightText) ? VISIBLE_TEXT
                : a.hasValue(R.styleable.TitleBarView_rightSrc) ? VISIBLE_IMAGE : NONE;
        // An explicit rightVisibility replaces the derived default.
        right = a.getInt(R.styleable.TitleBarView_rightVisibility, right);
        rl_right.setVisibility(toVisibility(right));
        // Every mode except VISIBLE_IMAGE shows the text and hides the icon; under INVISIBLE and
        // NONE the hidden container covers both of them.
        tv_right.setVisibility(right == VISIBLE_IMAGE ? GONE : VISIBLE);
        icon_right.setVisibility(right == VISIBLE_IMAGE ? VISIBLE : GONE);
        a.recycle();
    }

    /**
     * Only 2 and 3 hide a view; 0, 1 and any other value give VISIBLE.
     */
    private static int toVisibility(int value) {
        if (value == NONE) return GONE;
        if (value == INVISIBLE) return View.INVISIBLE;
        return VISIBLE;
    }

    /**
     * Makes the left area visible even if the leftVisibility attribute hid it.
     */
    public void initLeftTitleBar(int leftRes, String title, OnClickListener leftListener) {
        icon_left.setImageResource(leftRes);
        rl_left.setVisibility(VISIBLE);
        tv_title.setText(title);
        setLeftListener(leftListener);
    }

    /**
     * Set on the icon / text as well, so a click on them reaches the listener.
     */
    public void setLeftListener(OnClickListener listener) {
        rl_left.setOnClickListener(listener);
        icon_left.setOnClickListener(listener);
    }

    public void setRightListener(OnClickListener listener) {
        rl_right.setOnClickListener(listener);
        tv_right.setOnClickListener(listener);
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_right() {
        return tv_right;
    }
}
