/*
 * Connects the activity's three view fields and registers click listeners on tv_area and tv_bcdz,
 * both of which forward to the activity's onClick, where the view id decides between picking an
 * area and saving. DebouncingOnClickListener drops clicks that arrive too closely after one
 * another, so a quick double tap does not save twice. The two clicked views are kept in fields so
 * that unbind can detach their listeners. tv_bcdz has no matching field in the activity and is
 * reached only through its click.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class TJDZUserAddressActivity_ViewBinding implements Unbinder {
  private TJDZUserAddressActivity target;

  private View viewTvArea;

  private View viewTvBcdz;

  @UiThread
  public TJDZUserAddressActivity_ViewBinding(TJDZUserAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TJDZUserAddressActivity_ViewBinding(final TJDZUserAddressActivity target, View source) {
    this.target = target;

    target.title_lefter = Utils.findRequiredViewAsType(source, R.id.title_lefter, "field 'title_lefter'", ImageView.class);
    View view;
    // A single lookup serves both the field and the click listener, so any failure message names
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_site1 = Utils.findRequiredViewAsType(source, R.id.et_site1, "field 'et_site1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bcdz, "method 'onClick'");
    viewTvBcdz = view;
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
    TJDZUserAddressActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_lefter = null;
    target.tv_area = null;
    target.et_site1 = null;

    // Detaching the listeners stops the views from calling into the activity once the bindings are
    // cleared.
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvBcdz.setOnClickListener(null);
    viewTvBcdz = null;
  }
}
