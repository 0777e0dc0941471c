/*
 * Fills KHGWActivity's titleView and tv_tel from the views under the given root, and nulls them in
 * unbind. target doubles as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class KHGWActivity_ViewBinding implements Unbinder {
  private KHGWActivity target;

  @UiThread
  public KHGWActivity_ViewBinding(KHGWActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KHGWActivity_ViewBinding(KHGWActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KHGWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails fast at the check above.
    this.target = null;

    target.titleView = null;
    target.tv_tel = null;
  }
}
