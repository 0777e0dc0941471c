/*
 * Wires XGDZActivity's views to its fields after its layout is set. The title bar, a TextView, an
 * EditText and a second TextView are looked up under a root view, and both TextViews forward their
 * clicks to target.onClick. unbind reverses this and may run only once.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class XGDZActivity_ViewBinding implements Unbinder {
  private XGDZActivity target;

  private View tvAreaView;

  private View tvXgdzBcdzView;

  @UiThread
  public XGDZActivity_ViewBinding(XGDZActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XGDZActivity_ViewBinding(final XGDZActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // The view is also kept in tvAreaView so that unbind can still detach its listener after the
    // target field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    // Clicks are debounced, and both TextViews call the same onClick, which has to tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_xxdz_site1 = Utils.findRequiredViewAsType(source, R.id.et_xxdz_site1, "field 'et_xxdz_site1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xgdz_bcdz, "field 'tv_xgdz_bcdz' and method 'onClick'");
    target.tv_xgdz_bcdz = Utils.castView(view, R.id.tv_xgdz_bcdz, "field 'tv_xgdz_bcdz'", TextView.class);
    tvXgdzBcdzView = view;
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
    XGDZActivity target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_area = null;
    target.et_xxdz_site1 = null;
    target.tv_xgdz_bcdz = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // anonymous listeners that capture the target.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvXgdzBcdzView.setOnClickListener(null);
    tvXgdzBcdzView = null;
  }
}
