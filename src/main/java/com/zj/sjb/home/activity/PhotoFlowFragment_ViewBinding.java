/*
 * Binds PhotoFlowFragment's recycler view inside the given inflated root and nulls it on unbind.
 * There is no decor-view constructor, so a source view must always be passed.
 */
package com.zj.sjb.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.R;

public class PhotoFlowFragment_ViewBinding implements Unbinder {
  private PhotoFlowFragment target;

  @UiThread
  public PhotoFlowFragment_ViewBinding(PhotoFlowFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFlowFragment target = this.target;
    // Only one unbind per binding is allowed, because target is nulled before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
  }
}
