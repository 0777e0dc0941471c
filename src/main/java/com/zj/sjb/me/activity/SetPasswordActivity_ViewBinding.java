/*
 * Binds SetPasswordActivity's title bar, both password fields and tv_fix, and sends debounced
 * clicks on tv_fix to the activity's onClick. Each lookup throws if its view is missing or has the
 * wrong type. unbind nulls the fields, removes the listener, and throws if it is called a second
 * time.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View tvFixView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
    target.et_password_start = Utils.findRequiredViewAsType(source, R.id.et_password_start, "field 'et_password_start'", EditText.class);
    target.et_password_end = Utils.findRequiredViewAsType(source, R.id.et_password_end, "field 'et_password_end'", EditText.class);
    // Looked up untyped first so the same object can be cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_fix, "field 'tv_fix' and method 'onClick'");
    target.tv_fix = Utils.castView(view, R.id.tv_fix, "field 'tv_fix'", TextView.class);
    tvFixView = view;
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
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.et_password_start = null;
    target.et_password_end = null;
    target.tv_fix = null;

    // The listener captures the activity, so clearing it stops the view from keeping the activity
    // reachable.
    tvFixView.setOnClickListener(null);
    tvFixView = null;
  }
}
