/*
 * Binds PhotoFlowActivity's title bar, tab layout and pager by id and nulls them on unbind,
 * holding the activity only until then.
 */
package com.zj.sjb.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class PhotoFlowActivity_ViewBinding implements Unbinder {
  private PhotoFlowActivity target;

  @UiThread
  public PhotoFlowActivity_ViewBinding(PhotoFlowActivity target) {
    // The search starts at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoFlowActivity_ViewBinding(PhotoFlowActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFlowActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.ctl = null;
    target.vp = null;
  }
}
