/*
 * Fills the title bar field of this static screen from the layout and clears it on unbind; there
 * are no click bindings. The single-argument constructor searches from the window's decor view,
 * and a second unbind throws IllegalStateException.
 */
package com.zj.sjb.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class XYActivity_ViewBinding implements Unbinder {
  private XYActivity target;

  @UiThread
  public XYActivity_ViewBinding(XYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XYActivity_ViewBinding(XYActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the layout has no view with this id or the view
    // is not a TitleBarView.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
  }
}
