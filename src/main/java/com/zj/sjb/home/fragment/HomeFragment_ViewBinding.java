/*
 * Connects HomeFragment's annotated fields and click handler to views in its inflated layout, and
 * later releases them. The constructor resolves six views into the fragment's fields. It gives
 * five clickable views a debouncing listener that forwards to HomeFragment.onClick, and it keeps
 * each of those views here so unbind can detach its listener. unbind clears the fragment's fields
 * and the listeners, and it can run only once.
 */
package com.zj.sjb.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.MarqueeViewSuper;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private HomeFragment target;

  private View llRzView;

  private View llPj;

  private View llZz;

  private View llYwy;

  private View llDp;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the layout lacks the id. A layout change that drops one of
    // these views therefore fails at bind time rather than later.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.mv = Utils.findRequiredViewAsType(source, R.id.mv, "field 'mv'", MarqueeViewSuper.class);
    // ll_rz is looked up once and serves both as the fragment's field and as a click source.
    view = Utils.findRequiredView(source, R.id.ll_rz, "field 'll_rz' and method 'onClick'");
    target.ll_rz = Utils.castView(view, R.id.ll_rz, "field 'll_rz'", LinearLayout.class);
    llRzView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pj, "method 'onClick'");
    llPj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zz, "method 'onClick'");
    llZz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywy, "method 'onClick'");
    llYwy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp, "method 'onClick'");
    llDp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_name = null;
    target.tv_grade = null;
    target.tv_sale = null;
    target.mv = null;
    target.ll_rz = null;

    // Each listener captures the fragment through target, so it is removed to keep the fragment
    // from staying reachable through these views.
    llRzView.setOnClickListener(null);
    llRzView = null;
    llPj.setOnClickListener(null);
    llPj = null;
    llZz.setOnClickListener(null);
    llZz = null;
    llYwy.setOnClickListener(null);
    llYwy = null;
    llDp.setOnClickListener(null);
    llDp = null;
  }
}
