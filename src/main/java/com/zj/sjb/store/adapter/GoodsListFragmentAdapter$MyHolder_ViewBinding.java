/*
 * Fills the single riv field of a GoodsListFragmentAdapter holder from its item view and clears it
 * on unbind.
 */
package com.zj.sjb.store.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.RoundedRatioImageView;

public class GoodsListFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodsListFragmentAdapter.MyHolder target;

  @UiThread
  public GoodsListFragmentAdapter$MyHolder_ViewBinding(GoodsListFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks R.id.riv or if that view is not a RoundedRatioImageView.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragmentAdapter.MyHolder target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
  }
}
