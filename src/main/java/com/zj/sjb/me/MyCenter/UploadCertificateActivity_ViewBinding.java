/*
 * Binds the certificate upload screen's views into the activity's fields and sends clicks on nine
 * views to the activity's single onClick handler. The constructor looks up each view under the
 * given root, stores it on the activity and keeps a separate reference to every clickable view.
 * unbind later clears both the activity fields and those listeners. It must be called at most once
 * per binding, because it drops its target on the first call.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class UploadCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private UploadCertificateActivity target;

  /**
   * Each of these click-view fields holds the view whose listener was installed, so unbind can
   * detach the listener even after the activity field is nulled.
   */
  private View imZmIdClickView;

  private View imFmIdClickView;

  private View imCharterClickView;

  private View imFoodTradeLicenseClickView;

  private View imgWsxClickView;

  private View imOther1ClickView;

  private View imOther2ClickView;

  /**
   * The two layout rows ll_man and ll_woman get only a click listener and are never stored on the
   * activity.
   */
  private View llManClickView;

  private View llWomanClickView;

  @UiThread
  public UploadCertificateActivity_ViewBinding(UploadCertificateActivity target) {
    // With no root given, the search starts from the window's decor view, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCertificateActivity_ViewBinding(final UploadCertificateActivity target, View source) {
    // Annotated for the UI thread because it reads and changes views and installs listeners.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, so a
    // layout missing any of these ids fails as soon as binding runs.
    target.title_lefter = Utils.findRequiredViewAsType(source, R.id.title_lefter, "field 'title_lefter'", ImageView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.et_uplod_phone = Utils.findRequiredViewAsType(source, R.id.et_uplod_phone, "field 'et_uplod_phone'", EditText.class);
    target.et_ID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'et_ID'", EditText.class);
    target.et_CM = Utils.findRequiredViewAsType(source, R.id.et_CM, "field 'et_CM'", EditText.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    // The view is fetched once and then cast, so one lookup serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.im_zm_ID, "field 'im_zm_ID' and method 'onClick'");
    target.im_zm_ID = Utils.castView(view, R.id.im_zm_ID, "field 'im_zm_ID'", ImageView.class);
    imZmIdClickView = view;
    // The debouncing listener drops repeated clicks that arrive before the earlier one has been
    // handled, and then forwards to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_fm_ID, "field 'im_fm_ID' and method 'onClick'");
    target.im_fm_ID = Utils.castView(view, R.id.im_fm_ID, "field 'im_fm_ID'", ImageView.class);
    imFmIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_charter, "field 'im_charter' and method 'onClick'");
    target.im_charter = Utils.castView(view, R.id.im_charter, "field 'im_charter'", ImageView.class);
    imCharterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_food_trade_license, "field 'im_food_trade_license' and method 'onClick'");
    target.im_food_trade_license = Utils.castView(view, R.id.im_food_trade_license, "field 'im_food_trade_license'", ImageView.class);
    imFoodTradeLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wsx, "field 'img_wsx' and method 'onClick'");
    target.img_wsx = Utils.castView(view, R.id.img_wsx, "field 'img_wsx'", ImageView.class);
    imgWsxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_other_1, "field 'im_other_1' and method 'onClick'");
    target.im_other_1 = Utils.castView(view, R.id.im_other_1, "field 'im_other_1'", ImageView.class);
    imOther1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_other_2, "field 'im_other_2' and method 'onClick'");
    target.im_other_2 = Utils.castView(view, R.id.im_other_2, "field 'im_other_2'", ImageView.class);
    imOther2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is bound only for clicks; the description string mentions just the method because
    // no field receives the view.
    view = Utils.findRequiredView(source, R.id.ll_man, "method 'onClick'");
    llManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woman, "method 'onClick'");
    llWomanClickView = view;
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
    // The target is copied to a local and the field is nulled before the rest of the cleanup, so a
    // second unbind call hits the exception.
    UploadCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbind; the activity
    // must not use these fields afterwards.
    target.title_lefter = null;
    target.title_right = null;
    target.et_uplod_phone = null;
    target.et_ID = null;
    target.et_CM = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.im_zm_ID = null;
    target.im_fm_ID = null;
    target.im_charter = null;
    target.im_food_trade_license = null;
    target.img_wsx = null;
    target.im_other_1 = null;
    target.im_other_2 = null;

    // Listeners are removed from the stored views rather than the activity fields, which were
    // already nulled above; this also covers the two rows that have no field.
    imZmIdClickView.setOnClickListener(null);
    imZmIdClickView = null;
    imFmIdClickView.setOnClickListener(null);
    imFmIdClickView = null;
    imCharterClickView.setOnClickListener(null);
    imCharterClickView = null;
    imFoodTradeLicenseClickView.setOnClickListener(null);
    imFoodTradeLicenseClickView = null;
    imgWsxClickView.setOnClickListener(null);
    imgWsxClickView = null;
    imOther1ClickView.setOnClickListener(null);
    imOther1ClickView = null;
    imOther2ClickView.setOnClickListener(null);
    imOther2ClickView = null;
    llManClickView.setOnClickListener(null);
    llManClickView = null;
    llWomanClickView.setOnClickListener(null);
    llWomanClickView = null;
  }
}
