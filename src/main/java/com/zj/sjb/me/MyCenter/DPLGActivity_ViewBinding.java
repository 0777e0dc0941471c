/*
 * Finds the back icon, the right title text and the photo grid in a root view and assigns them to
 * the activity's fields; unbind nulls those fields and may run only once.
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

public class DPLGActivity_ViewBinding implements Unbinder {
  private DPLGActivity target;

  @UiThread
  public DPLGActivity_ViewBinding(DPLGActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DPLGActivity_ViewBinding(DPLGActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when no view of that id and type is
    // found.
    target.title_lefter = Utils.findRequiredViewAsType(source, R.id.title_lefter, "field 'title_lefter'", ImageView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.gridPhotoView = Utils.findRequiredViewAsType(source, R.id.gridPhotoView, "field 'gridPhotoView'", SortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DPLGActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_lefter = null;
    target.title_right = null;
    target.gridPhotoView = null;
  }
}
