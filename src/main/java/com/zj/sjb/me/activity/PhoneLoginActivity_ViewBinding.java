/*
 * Connects `PhoneLoginActivity`'s view fields and click handler to its layout for ButterKnife. The
 * constructor looks up each view by id, assigns the typed fields, and routes clicks on the login,
 * captcha and switch-to-password-login views to the activity's `onClick` through debouncing
 * listeners. `unbind` reverses all of this and may run only once.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  /**
   * These three views are kept only so `unbind` can remove their listeners; `tv_login` has a
   * listener but no activity field.
   */
  private View phoneLoginView;

  private View captchaView;

  private View loginView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // With no explicit root, the search starts from the window's decor view, so the layout must
    // already be set, as `onCreate` does before `ButterKnife.bind`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails instead of returning null when the id is missing; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tv_phone_login' and method 'onClick'");
    target.tv_phone_login = Utils.castView(view, R.id.tv_phone_login, "field 'tv_phone_login'", TextView.class);
    phoneLoginView = view;
    // The debouncing listener drops rapid repeat clicks before they reach `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_captcha, "field 'tv_phone_captcha' and method 'onClick'");
    target.tv_phone_captcha = Utils.castView(view, R.id.tv_phone_captcha, "field 'tv_phone_captcha'", TextView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Throws `IllegalStateException` on a second call. It nulls the activity's fields and removes
   * each listener, so the views no longer call back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_login = null;
    target.tv_phone_captcha = null;
    target.et_password = null;
    target.et_user_phone = null;
    target.cb = null;
    target.tv_html = null;

    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    captchaView.setOnClickListener(null);
    captchaView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
