/*
 * Binds one RoundedImageView and two TextViews of a QTPZAdapter.MyHolder from the row view. unbind
 * clears the holder and those fields, and it throws if called a second time.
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

public class QTPZAdapter$MyHolder_ViewBinding implements Unbinder {
  private QTPZAdapter.MyHolder target;

  @UiThread
  public QTPZAdapter$MyHolder_ViewBinding(QTPZAdapter.MyHolder target, View source) {
    this.target = target;

    // The view at this id must be a RoundedImageView, or the type check fails with this field
    // named.
    target.iv_alter_img = Utils.findRequiredViewAsType(source, R.id.iv_alter_img, "field 'iv_alter_img'", RoundedImageView.class);
    target.tv_sh = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tv_sh'", TextView.class);
    target.tv_xg = Utils.findRequiredViewAsType(source, R.id.tv_xg, "field 'tv_xg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QTPZAdapter.MyHolder target = this.target;
    // target is nulled just below, so this check makes any repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_alter_img = null;
    target.tv_sh = null;
    target.tv_xg = null;
  }
}
