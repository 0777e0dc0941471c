/*
 * Looks up the five views of a bank card row by id inside the row's view and assigns them to a
 * BankCardAdapter.MyHolder: the card image, three text views and the status icon. unbind nulls
 * each of those fields and drops the holder reference. Because the target is checked before
 * clearing, calling unbind a second time throws IllegalStateException instead of touching a holder
 * that is already cleared.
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

public class BankCardAdapter$MyHolder_ViewBinding implements Unbinder {
  private BankCardAdapter.MyHolder target;

  @UiThread
  public BankCardAdapter$MyHolder_ViewBinding(BankCardAdapter.MyHolder target, View source) {
    this.target = target;

    // Every lookup is scoped to source, the holder's own item view, so each row gets its own
    // copies of these ids rather than views from another row.
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.tv_bank_coad = Utils.findRequiredViewAsType(source, R.id.tv_bank_coad, "field 'tv_bank_coad'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_img = null;
    target.tv_bank_name = null;
    target.tv_bank_type = null;
    target.tv_bank_coad = null;
    target.iv_status = null;
  }
}
