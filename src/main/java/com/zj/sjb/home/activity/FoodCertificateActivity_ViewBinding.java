/*
 * Binds the activity's eleven view fields to views from its layout and clears them again. The
 * one-argument constructor passes the window's decor view as the search root. The two-argument
 * constructor looks up each id there and assigns the result. unbind nulls the same fields so the
 * released views are no longer held through the activity.
 */
package com.zj.sjb.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class FoodCertificateActivity_ViewBinding implements Unbinder {
  private FoodCertificateActivity target;

  @UiThread
  public FoodCertificateActivity_ViewBinding(FoodCertificateActivity target) {
    // Requires setContentView to have run first, as onCreate does before binding, or the lookups
    // find no views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodCertificateActivity_ViewBinding(FoodCertificateActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field, such as 'tv_grade', when the id is absent or
    // the view is not of the given class.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.food_head = Utils.findRequiredViewAsType(source, R.id.food_head, "field 'food_head'", ImageView.class);
    target.tv_benben = Utils.findRequiredViewAsType(source, R.id.tv_benben, "field 'tv_benben'", TextView.class);
    target.food_type = Utils.findRequiredViewAsType(source, R.id.food_type, "field 'food_type'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_on_sale = Utils.findRequiredViewAsType(source, R.id.tv_on_sale, "field 'tv_on_sale'", TextView.class);
    target.time_frame = Utils.findRequiredViewAsType(source, R.id.time_frame, "field 'time_frame'", TextView.class);
    target.tv_inform = Utils.findRequiredViewAsType(source, R.id.tv_inform, "field 'tv_inform'", TextView.class);
    target.rv_grade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'rv_grade'", RoundedImageView.class);
    target.rv_charter = Utils.findRequiredViewAsType(source, R.id.rv_charter, "field 'rv_charter'", RoundedImageView.class);
    target.rv_food = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rv_food'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodCertificateActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so a repeated unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.food_head = null;
    target.tv_benben = null;
    target.food_type = null;
    target.tv_grade = null;
    target.tv_on_sale = null;
    target.time_frame = null;
    target.tv_inform = null;
    target.rv_grade = null;
    target.rv_charter = null;
    target.rv_food = null;
  }
}
