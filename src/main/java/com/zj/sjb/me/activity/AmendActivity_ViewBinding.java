/*
 * Binds AmendActivity's title bar and rounded image view, and sends clicks on the image and on the
 * next-step button to the activity's onClick. Both listeners debounce, so a burst of rapid taps
 * counts as a single click. The clickable views are kept in fields so unbind can detach their
 * listeners after nulling the activity's fields; a second unbind throws.
 */
package com.zj.sjb.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class AmendActivity_ViewBinding implements Unbinder {
  private AmendActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewIvAlterImg;
  private View viewBtNextStep;

  @UiThread
  public AmendActivity_ViewBinding(AmendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendActivity_ViewBinding(final AmendActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // The single lookup serves both the field and the click listener, and the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_alter_img, "field 'iv_alter_img' and method 'onClick'");
    target.iv_alter_img = Utils.castView(view, R.id.iv_alter_img, "field 'iv_alter_img'", RoundedImageView.class);
    viewIvAlterImg = view;
    // Both listeners call the same onClick, which tells the two views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The button is looked up only to attach a listener, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "method 'onClick'");
    viewBtNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.iv_alter_img = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    viewIvAlterImg.setOnClickListener(null);
    viewIvAlterImg = null;
    viewBtNextStep.setOnClickListener(null);
    viewBtNextStep = null;
  }
}
