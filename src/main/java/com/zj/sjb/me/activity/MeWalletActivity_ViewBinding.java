/*
 * Binds MeWalletActivity's views: it looks up tv_sum and attaches click listeners to four views
 * that all forward to target.onClick, which then branches on the view id. It keeps each clicked
 * view in a field so that unbind can detach the listeners and clear the activity reference. The
 * one-argument constructor binds against the activity window's decor view.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class MeWalletActivity_ViewBinding implements Unbinder {
  private MeWalletActivity target;

  private View ivFhView;
  private View llTxView;
  private View llZmView;
  private View llRecordView;

  @UiThread
  public MeWalletActivity_ViewBinding(MeWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeWalletActivity_ViewBinding(final MeWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_sum is missing from the layout or is not a TextView, so a layout change fails
    // at bind time rather than at first use.
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fh, "method 'onClick'");
    ivFhView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click has
    // been reset, so a fast double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx, "method 'onClick'");
    llTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "method 'onClick'");
    llZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    llRecordView = view;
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
    MeWalletActivity target = this.target;
    // A second unbind throws; target is cleared first so that a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sum = null;

    // Each listener is removed so that the views stop holding the anonymous listener that refers
    // to the activity.
    ivFhView.setOnClickListener(null);
    ivFhView = null;
    llTxView.setOnClickListener(null);
    llTxView = null;
    llZmView.setOnClickListener(null);
    llZmView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
  }
}
