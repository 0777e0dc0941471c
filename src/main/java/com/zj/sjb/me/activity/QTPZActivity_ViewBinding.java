/*
 * Binds QTPZActivity's title bar and XRecyclerView from a view tree, using the window's decor view
 * when none is given. findRequiredViewAsType looks each view up by id and casts it to the field's
 * type. unbind nulls both fields and throws if it is called a second time.
 */
package com.zj.sjb.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class QTPZActivity_ViewBinding implements Unbinder {
  private QTPZActivity target;

  @UiThread
  public QTPZActivity_ViewBinding(QTPZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QTPZActivity_ViewBinding(QTPZActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QTPZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
  }
}
