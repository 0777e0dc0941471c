/*
 * Binds AlterImagerActivity's title bar and list fields and its add-button click, and undoes all
 * of them in unbind. The one-argument constructor searches the window's decor view, and clicks
 * pass through a debouncing listener to onClick.
 */
package com.zj.sjb.store.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class AlterImagerActivity_ViewBinding implements Unbinder {
  private AlterImagerActivity target;

  /**
   * Kept so unbind can remove the listener installed here.
   */
  private View ivAddClickView;

  @UiThread
  public AlterImagerActivity_ViewBinding(AlterImagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterImagerActivity_ViewBinding(final AlterImagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    // If any of these ids is missing from source, the required lookups throw and name the field or
    // method.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterImagerActivity target = this.target;
    // A second unbind call fails at once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;

    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
  }
}
