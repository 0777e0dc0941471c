/*
 * Binds and releases the two view fields of a Test1Activity. The constructors look each id up
 * under a root view and store the typed result on the activity. unbind later sets those fields to
 * null and drops the activity reference.
 */
package com.zj.sjb.test.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.R;

public class Test1Activity_ViewBinding implements Unbinder {
  private Test1Activity target;

  @UiThread
  public Test1Activity_ViewBinding(Test1Activity target) {
    // With no root given, the search runs over the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Test1Activity_ViewBinding(Test1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and the
    // quoted field name appears in that error.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Test1Activity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.swipeRefreshLayout = null;
  }
}
