/*
 * Links the one image view of a picture-grid cell's holder by id and type, throwing if the cell
 * layout lacks it. unbind clears the field and works only once.
 */
package com.zj.sjb.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class MtFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private MtFragmentAdapter.MyHolder target;

  @UiThread
  public MtFragmentAdapter$MyHolder_ViewBinding(MtFragmentAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws.
    this.target = null;

    target.iv_img = null;
  }
}
