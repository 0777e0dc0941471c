/*
 * Binds XGTXActivity's title bar and photo grid from a root view and sets both to null on unbind.
 * A lookup whose id is absent, or whose view has the wrong type, fails with the quoted field
 * description.
 */
package com.zj.sjb.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmerix.ninephoto.widget.SortableNinePhotoLayout;
import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class XGTXActivity_ViewBinding implements Unbinder {
  private XGTXActivity target;

  @UiThread
  public XGTXActivity_ViewBinding(XGTXActivity target) {
    // Defaults the root to the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XGTXActivity_ViewBinding(XGTXActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xg_gridPhotoView1 = Utils.findRequiredViewAsType(source, R.id.xg_gridPhotoView1, "field 'xg_gridPhotoView1'", SortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XGTXActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xg_gridPhotoView1 = null;
  }
}
