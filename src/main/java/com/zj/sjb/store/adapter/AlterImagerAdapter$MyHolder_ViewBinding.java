/*
 * Connects a MyHolder to the four views of its item layout and later releases them. The
 * constructor fills the holder's fields from the source view, and unbind clears them again.
 */
package com.zj.sjb.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class AlterImagerAdapter$MyHolder_ViewBinding implements Unbinder {
  private AlterImagerAdapter.MyHolder target;

  @UiThread
  public AlterImagerAdapter$MyHolder_ViewBinding(AlterImagerAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type, so a layout change shows up as soon as a holder is bound.
    target.iv_alter_img = Utils.findRequiredViewAsType(source, R.id.iv_alter_img, "field 'iv_alter_img'", ImageView.class);
    target.tv_xg = Utils.findRequiredViewAsType(source, R.id.tv_xg, "field 'tv_xg'", TextView.class);
    target.tv_sc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tv_sc'", TextView.class);
    target.tv_sh = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tv_sh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterImagerAdapter.MyHolder target = this.target;
    // unbind works only once. The target reference is dropped before the fields are cleared, so a
    // second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_alter_img = null;
    target.tv_xg = null;
    target.tv_sc = null;
    target.tv_sh = null;
  }
}
