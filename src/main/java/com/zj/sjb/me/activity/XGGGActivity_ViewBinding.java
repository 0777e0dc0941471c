/*
 * Binds XGGGActivity's title bar and EditText from a root view and clears them again on unbind.
 * Each lookup fails with the quoted description if the id is missing or the view has another type.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class XGGGActivity_ViewBinding implements Unbinder {
  private XGGGActivity target;

  @UiThread
  public XGGGActivity_ViewBinding(XGGGActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XGGGActivity_ViewBinding(XGGGActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_gg_name = Utils.findRequiredViewAsType(source, R.id.et_gg_name, "field 'et_gg_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XGGGActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_gg_name = null;
  }
}
