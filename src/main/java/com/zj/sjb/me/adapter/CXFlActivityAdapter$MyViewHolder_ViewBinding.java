/*
 * Finds the text and image views of a row by id and stores them in a
 * CXFlActivityAdapter.MyViewHolder. unbind nulls both fields and the target, and throws
 * IllegalStateException if it is called again.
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

public class CXFlActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CXFlActivityAdapter.MyViewHolder target;

  @UiThread
  public CXFlActivityAdapter$MyViewHolder_ViewBinding(CXFlActivityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout with these view classes, or binding throws and names
    // the quoted field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sy_name = Utils.findRequiredViewAsType(source, R.id.iv_sy_name, "field 'iv_sy_name'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXFlActivityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_sy_name = null;
  }
}
