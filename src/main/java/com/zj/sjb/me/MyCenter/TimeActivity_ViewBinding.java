/*
 * Connects TimeActivity's fields to the views in its layout and sends clicks on the two time
 * fields to its onClick, then undoes this in unbind. Construction looks up every view under a root
 * view and fails if one is missing. unbind clears the fields and listeners and may run only once.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class TimeActivity_ViewBinding implements Unbinder {
  private TimeActivity target;

  /**
   * Each stored click view lets unbind remove the listener that was set on it.
   */
  private View tvYysjClickView;

  private View tvJzsjClickView;

  @UiThread
  public TimeActivity_ViewBinding(TimeActivity target) {
    // Uses the window's decor view as the root, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeActivity_ViewBinding(final TimeActivity target, View source) {
    this.target = target;

    View view;
    target.title_lefter = Utils.findRequiredViewAsType(source, R.id.title_lefter, "field 'title_lefter'", ImageView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yysj, "field 'tv_yysj' and method 'onClick'");
    target.tv_yysj = Utils.castView(view, R.id.tv_yysj, "field 'tv_yysj'", TextView.class);
    tvYysjClickView = view;
    // DebouncingOnClickListener drops a rapid repeat click and forwards the rest to onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jzsj, "field 'tv_jzsj' and method 'onClick'");
    target.tv_jzsj = Utils.castView(view, R.id.tv_jzsj, "field 'tv_jzsj'", TextView.class);
    tvJzsjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_notice_11 = Utils.findRequiredViewAsType(source, R.id.et_notice_11, "field 'et_notice_11'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_lefter = null;
    target.title_right = null;
    target.tv_yysj = null;
    target.tv_jzsj = null;
    target.et_notice_11 = null;

    // Removing the listeners drops their references to the activity.
    tvYysjClickView.setOnClickListener(null);
    tvYysjClickView = null;
    tvJzsjClickView.setOnClickListener(null);
    tvJzsjClickView = null;
  }
}
