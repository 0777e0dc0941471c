/*
 * Binds the image view and three text views of a bank selection row into a
 * BankSelectAdapter.MyHolder by id within the row view. unbind sets those four fields back to null
 * and forgets the holder. Since the target is nulled on the first call, a repeated unbind throws
 * IllegalStateException.
 */
package com.zj.sjb.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class BankSelectAdapter$MyHolder_ViewBinding implements Unbinder {
  private BankSelectAdapter.MyHolder target;

  @UiThread
  public BankSelectAdapter$MyHolder_ViewBinding(BankSelectAdapter.MyHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws with the quoted field name, so the row
    // layout must contain all four ids.
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.tv_bank_coad = Utils.findRequiredViewAsType(source, R.id.tv_bank_coad, "field 'tv_bank_coad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankSelectAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_img = null;
    target.tv_bank_name = null;
    target.tv_bank_type = null;
    target.tv_bank_coad = null;
  }
}
