/*
 * Wires the five TextView fields of a FailureFragmentAdapter.MyHolder to their views under the row
 * view and later clears them. The constructor looks up and casts each view by id, and unbind drops
 * both the holder reference and its fields, so each binding can be unbound only once.
 */
package com.zj.sjb.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class FailureFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private FailureFragmentAdapter.MyHolder target;

  @UiThread
  public FailureFragmentAdapter$MyHolder_ViewBinding(FailureFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView, and uses the quoted field name in that message.
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.order_rate = Utils.findRequiredViewAsType(source, R.id.order_rate, "field 'order_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailureFragmentAdapter.MyHolder target = this.target;
    // A repeat call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank = null;
    target.tv_bank_name = null;
    target.tv_time = null;
    target.tv_sum = null;
    target.order_rate = null;
  }
}
