/*
 * Connects the profile screen's views to its fields and click handler. The constructor looks up
 * seven views by id and stores them in the activity's fields. It then gives each of eight rows a
 * debouncing click listener that forwards to onClick, and keeps the rows here because the activity
 * has no fields for them. unbind reverses this by clearing the fields, detaching every listener
 * and dropping the references, and it may run only once per binding.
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
import com.zj.sjb.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class XGXXActivity_ViewBinding implements Unbinder {
  private XGXXActivity target;

  private View llHead;

  private View llXgdz;

  private View llXggg;

  private View llDpmc;

  private View llXgyysj;

  private View llCplx;

  private View llCertificate;

  private View llOther;

  /**
   * Searches from the window's decor view, so the layout must be set before binding; the activity
   * calls setContentView first in onCreate.
   */
  @UiThread
  public XGXXActivity_ViewBinding(XGXXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XGXXActivity_ViewBinding(final XGXXActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so a layout change fails at bind time rather than as a null later.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.iv_grxx_head = Utils.findRequiredViewAsType(source, R.id.iv_grxx_head, "field 'iv_grxx_head'", CircleImageView.class);
    target.tv_grxx_xgdz = Utils.findRequiredViewAsType(source, R.id.tv_grxx_xgdz, "field 'tv_grxx_xgdz'", TextView.class);
    target.tv_grxx_xggg = Utils.findRequiredViewAsType(source, R.id.tv_grxx_xggg, "field 'tv_grxx_xggg'", TextView.class);
    target.tv_grxx_mc = Utils.findRequiredViewAsType(source, R.id.tv_grxx_mc, "field 'tv_grxx_mc'", TextView.class);
    target.tv_grxx_cplx = Utils.findRequiredViewAsType(source, R.id.tv_grxx_cplx, "field 'tv_grxx_cplx'", TextView.class);
    target.tv_xgsj = Utils.findRequiredViewAsType(source, R.id.tv_xgsj, "field 'tv_xgsj'", TextView.class);
    View view;
    // The description string is used only in the error raised when the row cannot be found.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    llHead = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap opens one editor instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xgdz, "method 'onClick'");
    llXgdz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xggg, "method 'onClick'");
    llXggg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dpmc, "method 'onClick'");
    llDpmc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xgyysj, "method 'onClick'");
    llXgyysj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cplx, "method 'onClick'");
    llCplx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certificate, "method 'onClick'");
    llCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onClick'");
    llOther = view;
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
    XGXXActivity target = this.target;
    // Guards against a second unbind, because target is set to null right after and a repeat call
    // must not touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.iv_grxx_head = null;
    target.tv_grxx_xgdz = null;
    target.tv_grxx_xggg = null;
    target.tv_grxx_mc = null;
    target.tv_grxx_cplx = null;
    target.tv_xgsj = null;

    // Removing the listeners cuts the path from each row view back to the activity through the
    // anonymous listeners.
    llHead.setOnClickListener(null);
    llHead = null;
    llXgdz.setOnClickListener(null);
    llXgdz = null;
    llXggg.setOnClickListener(null);
    llXggg = null;
    llDpmc.setOnClickListener(null);
    llDpmc = null;
    llXgyysj.setOnClickListener(null);
    llXgyysj = null;
    llCplx.setOnClickListener(null);
    llCplx = null;
    llCertificate.setOnClickListener(null);
    llCertificate = null;
    llOther.setOnClickListener(null);
    llOther = null;
  }
}
