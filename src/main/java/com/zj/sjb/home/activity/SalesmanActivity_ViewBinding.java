/*
 * Links SalesmanActivity's title bar, image, three text views and phone button by id and type, and
 * sends clicks on the phone button to target.onClick. The button view is kept in a field so unbind
 * can remove its click listener as well as clear the fields. The one-argument constructor searches
 * the window's decor view, so it must come after setContentView.
 */
package com.zj.sjb.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class SalesmanActivity_ViewBinding implements Unbinder {
  private SalesmanActivity target;

  /**
   * Needed only by unbind, to detach the click listener.
   */
  private View btnPhoneView;

  @UiThread
  public SalesmanActivity_ViewBinding(SalesmanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesmanActivity_ViewBinding(final SalesmanActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    // The button is looked up once as a plain View, then cast for the field, so the same view
    // serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btn_phone' and method 'onClick'");
    target.btn_phone = Utils.castView(view, R.id.btn_phone, "field 'btn_phone'", LinearLayout.class);
    btnPhoneView = view;
    // The debouncing listener keeps rapid repeat taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick can tell it apart by id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesmanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.imageView2 = null;
    target.tv_number = null;
    target.tv_tel = null;
    target.tv_xy = null;
    target.btn_phone = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
  }
}
