/*
 * Binds the activity's title bar and nickname input fields to views found by resource id, and
 * clears those fields again on unbind; a second unbind throws.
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

public class XGNCActivity_ViewBinding implements Unbinder {
  private XGNCActivity target;

  @UiThread
  public XGNCActivity_ViewBinding(XGNCActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XGNCActivity_ViewBinding(XGNCActivity target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when a view is missing or of the wrong type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XGNCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.titleBarView = null;
    target.et_nick_name = null;
  }
}
