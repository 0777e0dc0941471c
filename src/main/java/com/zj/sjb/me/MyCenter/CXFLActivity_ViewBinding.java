/*
 * Looks up the title bar and the recycler view in a root view and assigns them to the activity's
 * fields; unbind clears them and may run only once.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class CXFLActivity_ViewBinding implements Unbinder {
  private CXFLActivity target;

  @UiThread
  public CXFLActivity_ViewBinding(CXFLActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXFLActivity_ViewBinding(CXFLActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when no view of that id and type is
    // found.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXFLActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
  }
}
