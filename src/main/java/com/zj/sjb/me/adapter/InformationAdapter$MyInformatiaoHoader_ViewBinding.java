/*
 * Connects the three TextView fields of InformationAdapter.MyInformatiaoHoader to views in the
 * item layout by id. unbind nulls those fields and the stored holder, so a second unbind throws.
 */
package com.zj.sjb.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class InformationAdapter$MyInformatiaoHoader_ViewBinding implements Unbinder {
  private InformationAdapter.MyInformatiaoHoader target;

  @UiThread
  public InformationAdapter$MyInformatiaoHoader_ViewBinding(
      InformationAdapter.MyInformatiaoHoader target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView, and
    // names the field in the message.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_name_item = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tv_name_item'", TextView.class);
    target.tv_name_sjd = Utils.findRequiredViewAsType(source, R.id.tv_name_sjd, "field 'tv_name_sjd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.MyInformatiaoHoader target = this.target;
    // Guards against unbinding twice, because after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_name_item = null;
    target.tv_name_sjd = null;
  }
}
