/*
 * Fills KHXFJLActivity's xrv field from the layout when bound, and fails if that view is missing
 * or of another type. unbind nulls the field. A second unbind throws, because target has already
 * been cleared.
 */
package com.zj.sjb.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.R;

public class KHXFJLActivity_ViewBinding implements Unbinder {
  private KHXFJLActivity target;

  @UiThread
  public KHXFJLActivity_ViewBinding(KHXFJLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KHXFJLActivity_ViewBinding(KHXFJLActivity target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KHXFJLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
  }
}
