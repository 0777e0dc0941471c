/*
 * Connects QtAmendActivity's title bar and rounded image view, and sends clicks on the image and
 * on the next-step button to the activity's single onClick, which switches on the view id. Both
 * clicked views are kept in fields so that unbind can detach their listeners afterwards. Each
 * listener is a DebouncingOnClickListener, so rapid repeated taps are filtered before they reach
 * onClick.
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

public class QtAmendActivity_ViewBinding implements Unbinder {
  private QtAmendActivity target;

  private View ivAlterImgView;

  private View btNextStepView;

  @UiThread
  public QtAmendActivity_ViewBinding(QtAmendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QtAmendActivity_ViewBinding(final QtAmendActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // One lookup serves as both the field value and the click source, and the view is cast only
    // when it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.iv_alter_img, "field 'iv_alter_img' and method 'onClick'");
    target.iv_alter_img = Utils.castView(view, R.id.iv_alter_img, "field 'iv_alter_img'", RoundedImageView.class);
    ivAlterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The button has no field in the activity. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "method 'onClick'");
    btNextStepView = view;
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
    QtAmendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.iv_alter_img = null;

    // Removing the listeners stops clicks from reaching the activity after unbind. The stored
    // views are then dropped.
    ivAlterImgView.setOnClickListener(null);
    ivAlterImgView = null;
    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
  }
}
