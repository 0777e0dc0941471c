/*
 * Binds MyBankActivity's title bar, delete bar and recycler view fields, and sends clicks on
 * select_all and btn_delete to target.onClick, which branches on the view id. The clicked views
 * are kept in fields so that unbind can remove their listeners and drop the activity reference.
 * The one-argument constructor looks the views up from the window's decor view.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class MyBankActivity_ViewBinding implements Unbinder {
  private MyBankActivity target;

  private View selectAllView;
  private View btnDeleteView;

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if a view is missing or has a different type, so the activity's fields
    // are non-null after binding succeeds.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.ll_removeApp = Utils.findRequiredViewAsType(source, R.id.ll_removeApp, "field 'll_removeApp'", LinearLayout.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "method 'onClick'");
    selectAllView = view;
    // The debouncing listener ignores a click that comes before the previous one has been reset,
    // so a quick double tap on delete sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    btnDeleteView = view;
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
    MyBankActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.ll_removeApp = null;
    target.xrv = null;

    // The listeners are removed so that the bound views no longer refer back to the activity.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
