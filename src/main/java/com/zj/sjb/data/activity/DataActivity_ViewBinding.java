/*
 * Links DataActivity's titleBarView field to the view with the same id, and unbind clears it. The
 * one-argument constructor searches the window's decor view, so it must come after setContentView.
 * A missing view, or one of another type, makes the lookup throw.
 */
package com.zj.sjb.data.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class DataActivity_ViewBinding implements Unbinder {
  private DataActivity target;

  @UiThread
  public DataActivity_ViewBinding(DataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataActivity_ViewBinding(DataActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
  }
}
