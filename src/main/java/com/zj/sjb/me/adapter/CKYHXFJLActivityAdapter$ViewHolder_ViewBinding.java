/*
 * Assigns the five text views of a record row to a CKYHXFJLActivityAdapter.ViewHolder by looking
 * each id up in the row view; the adapter fills them with time, amount, name, phone and coupon
 * type. unbind sets all five fields back to null and forgets the holder. Because the target is
 * nulled first, a repeated unbind throws IllegalStateException.
 */
package com.zj.sjb.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class CKYHXFJLActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CKYHXFJLActivityAdapter.ViewHolder target;

  @UiThread
  public CKYHXFJLActivityAdapter$ViewHolder_ViewBinding(CKYHXFJLActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws, naming the field, if the id is missing or is not a TextView. A layout that
    // drops one of these ids therefore fails as soon as a row is created.
    target.tv_me_time1 = Utils.findRequiredViewAsType(source, R.id.tv_me_time1, "field 'tv_me_time1'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mobile_me_phone = Utils.findRequiredViewAsType(source, R.id.mobile_me_phone, "field 'mobile_me_phone'", TextView.class);
    target.tv_me_coill = Utils.findRequiredViewAsType(source, R.id.tv_me_coill, "field 'tv_me_coill'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CKYHXFJLActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_me_time1 = null;
    target.tv_money = null;
    target.tv_name = null;
    target.mobile_me_phone = null;
    target.tv_me_coill = null;
  }
}
