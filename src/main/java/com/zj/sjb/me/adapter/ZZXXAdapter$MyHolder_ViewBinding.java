/*
 * Binds the rounded image and two TextViews of a ZZXXAdapter.MyHolder from the row view. unbind
 * clears the holder and those fields and throws if it is called again.
 */
package com.zj.sjb.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.sjb.R;

public class ZZXXAdapter$MyHolder_ViewBinding implements Unbinder {
  private ZZXXAdapter.MyHolder target;

  @UiThread
  public ZZXXAdapter$MyHolder_ViewBinding(ZZXXAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws with the field name if iv_alter_img is missing under source or is not a
    // RoundedImageView.
    target.iv_alter_img = Utils.findRequiredViewAsType(source, R.id.iv_alter_img, "field 'iv_alter_img'", RoundedImageView.class);
    target.tv_sh = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tv_sh'", TextView.class);
    target.tv_xg = Utils.findRequiredViewAsType(source, R.id.tv_xg, "field 'tv_xg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZXXAdapter.MyHolder target = this.target;
    // target is cleared below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_alter_img = null;
    target.tv_sh = null;
    target.tv_xg = null;
  }
}
