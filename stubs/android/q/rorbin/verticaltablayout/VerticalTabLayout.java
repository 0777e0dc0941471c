// Stand-in for VerticalTabLayout: a scrollable column of tabs with an indicator, optionally switching fragments.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private LinearLayout tabStrip;
    private int indicatorColor;
    private int indicatorWidth;
    private float indicatorCorners;
    /** Gravity.LEFT, Gravity.RIGHT or Gravity.FILL (the indicator_gravity enum values). */
    private int indicatorGravity;
    private int tabHeight;
    private int tabMargin;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedPosition;
    private List<OnTabSelectedListener> listeners = new ArrayList<>();
    private OnTabSelectedListener fragmentListener;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalTabLayout);
        indicatorColor = a.getColor(R.styleable.VerticalTabLayout_indicator_color, getResources().getColor(R.color.colorAccent));
        indicatorWidth = a.getDimensionPixelSize(R.styleable.VerticalTabLayout_indicator_width, (int) (3 * density));
        indicatorCorners = a.getDimension(R.styleable.VerticalTabLayout_indicator_corners, 0);
        indicatorGravity = a.getInteger(R.styleable.VerticalTabLayout_indicator_gravity, Gravity.LEFT);
        tabHeight = a.getDimensionPixelSize(R.styleable.VerticalTabLayout_tab_height, LinearLayout.LayoutParams.WRAP_CONTENT);
        tabMargin = a.getDimensionPixelSize(R.styleable.VerticalTabLayout_tab_margin, 0);
        a.recycle();
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Tabs from the adapter; the selected tab's fragment is shown in containerResid, the others hidden. */
    public void setupWithFragment(final FragmentManager manager, final int containerResid, final List<Fragment> fragments, TabAdapter adapter) {
        tabStrip.removeAllViews();
        selectedPosition = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(adapter, i);
        }
        listeners.remove(fragmentListener);
        fragmentListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int position) {
                showFragment(manager, containerResid, fragments);
            }

            @Override
            public void onTabReselected(TabView tabView, int position) {
            }
        };
        listeners.add(0, fragmentListener);
        showFragment(manager, containerResid, fragments);
        manager.executePendingTransactions();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    private void addTab(TabAdapter adapter, final int position) {
        TabView tab = new TabView(getContext());
        // Only the title and the background are read from the adapter, and getIcon and getBadge
        // are never called, while the library's tabs also show an icon and a badge.
        tab.setTitle(adapter.getTitle(position));
        tab.setChecked(position == selectedPosition);
        if (adapter.getBackground(position) != -1) {
            tab.setBackgroundResource(adapter.getBackground(position));
        }
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight);
        lp.topMargin = position == 0 ? 0 : tabMargin;
        tabStrip.addView(tab, lp);
    }

    private void selectTab(int position) {
        TabView tab = getTabAt(position);
        if (position == selectedPosition) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        getTabAt(selectedPosition).setChecked(false);
        tab.setChecked(true);
        selectedPosition = position;
        invalidate();
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }

    private void showFragment(FragmentManager manager, int containerResid, List<Fragment> fragments) {
        FragmentTransaction ft = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) {
                ft.add(containerResid, fragment);
            }
            if (i == selectedPosition) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (indicatorGravity == Gravity.FILL) {
            drawIndicator(canvas);
        }
        super.dispatchDraw(canvas);
        if (indicatorGravity != Gravity.FILL) {
            drawIndicator(canvas);
        }
    }

    private void drawIndicator(Canvas canvas) {
        TabView tab = getTabAt(selectedPosition);
        if (tab == null) {
            return;
        }
        float left = indicatorGravity == Gravity.RIGHT ? getWidth() - indicatorWidth : 0;
        float right = indicatorGravity == Gravity.FILL ? getWidth() : left + indicatorWidth;
        float top = tabStrip.getTop() + tab.getTop();
        paint.setColor(indicatorColor);
        canvas.drawRoundRect(left, top, right, top + tab.getHeight(), indicatorCorners, indicatorCorners, paint);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tabView, int position);

        void onTabReselected(TabView tabView, int position);
    }
}
