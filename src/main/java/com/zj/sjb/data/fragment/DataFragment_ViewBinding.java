/*
 * Links DataFragment's seven view fields to views in its inflated root by id and type, and unbind
 * clears them. A missing view, or one of another type, makes the lookup throw when binding, so
 * after a bind returns the fields hold views until unbind. DataFragment binds once, on its first
 * onCreateView.
 */
package com.zj.sjb.data.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.R;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    // Kept so unbind can reach the same fragment.
    this.target = target;

    // Each lookup is independent, so the order of these lines does not matter. The first failing
    // lookup stops the binding and leaves the fields after it unset.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.time_slot = Utils.findRequiredViewAsType(source, R.id.time_slot, "field 'time_slot'", LinearLayout.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_user_monetary = Utils.findRequiredViewAsType(source, R.id.tv_user_monetary, "field 'tv_user_monetary'", TextView.class);
    target.tv_performance_fee = Utils.findRequiredViewAsType(source, R.id.tv_performance_fee, "field 'tv_performance_fee'", TextView.class);
    target.performance_fee = Utils.findRequiredViewAsType(source, R.id.performance_fee, "field 'performance_fee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding cannot be reused.
    this.target = null;

    target.xrv = null;
    target.time_slot = null;
    target.tv_today = null;
    target.tv_count = null;
    target.tv_user_monetary = null;
    target.tv_performance_fee = null;
    target.performance_fee = null;
  }
}
