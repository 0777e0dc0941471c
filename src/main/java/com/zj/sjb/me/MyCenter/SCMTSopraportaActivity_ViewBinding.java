/*
 * Connects the activity's three view fields to the views with matching ids under the given root,
 * throwing if a view is missing or has the wrong type, and sets them back to null in unbind.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmerix.ninephoto.widget.SortableNinePhotoLayout;
import com.zj.sjb.R;

public class SCMTSopraportaActivity_ViewBinding implements Unbinder {
  private SCMTSopraportaActivity target;

  @UiThread
  public SCMTSopraportaActivity_ViewBinding(SCMTSopraportaActivity target) {
    // With no root given, the lookup runs over the activity window's decor view, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCMTSopraportaActivity_ViewBinding(SCMTSopraportaActivity target, View source) {
    this.target = target;

    target.title_lefter = Utils.findRequiredViewAsType(source, R.id.title_lefter, "field 'title_lefter'", ImageView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.gridPhotoView = Utils.findRequiredViewAsType(source, R.id.gridPhotoView, "field 'gridPhotoView'", SortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCMTSopraportaActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_lefter = null;
    target.title_right = null;
    target.gridPhotoView = null;
  }
}
