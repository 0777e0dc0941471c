/*
 * Finds the rounded image and tip text of a QualificationAdapter.ViewHolder in the item view and
 * assigns them. unbind releases the holder and both fields, and unbinding twice throws.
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

public class QualificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QualificationAdapter.ViewHolder target;

  @UiThread
  public QualificationAdapter$ViewHolder_ViewBinding(QualificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if riv is missing or is not a RoundedImageView.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationAdapter.ViewHolder target = this.target;
    // A second call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.tv_tip = null;
  }
}
