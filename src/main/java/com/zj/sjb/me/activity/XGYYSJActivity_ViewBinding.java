/*
 * Binds the business-hours screen by filling the title bar and both time views into the activity
 * and sending taps on the time views to onClick through debouncing listeners. Each time view is
 * both a field and a click source, so it is found once, cast into its field and kept here so
 * unbind can detach its listener. unbind clears everything and throws if it is called a second
 * time.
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

public class XGYYSJActivity_ViewBinding implements Unbinder {
  private XGYYSJActivity target;

  private View tvSjNameStartView;

  private View tvSjNameEndView;

  @UiThread
  public XGYYSJActivity_ViewBinding(XGYYSJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XGYYSJActivity_ViewBinding(final XGYYSJActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sj_name_start, "field 'tv_sj_name_start' and method 'onClick'");
    // castView throws with the field named in the message if the found view is not a TextView.
    target.tv_sj_name_start = Utils.castView(view, R.id.tv_sj_name_start, "field 'tv_sj_name_start'", TextView.class);
    tvSjNameStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sj_name_end, "field 'tv_sj_name_end' and method 'onClick'");
    target.tv_sj_name_end = Utils.castView(view, R.id.tv_sj_name_end, "field 'tv_sj_name_end'", TextView.class);
    tvSjNameEndView = view;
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
    XGYYSJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_sj_name_start = null;
    target.tv_sj_name_end = null;

    tvSjNameStartView.setOnClickListener(null);
    tvSjNameStartView = null;
    tvSjNameEndView.setOnClickListener(null);
    tvSjNameEndView = null;
  }
}
