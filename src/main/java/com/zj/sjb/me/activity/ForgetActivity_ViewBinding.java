/*
 * Connects ForgetActivity's annotated fields to views in its layout and routes clicks on
 * security_code and bt_butten into target.OnClick. unbind undoes all of it. Every lookup is
 * required, so the constructor must run after the content view is set, or it throws on the missing
 * id. After unbind, both views have no click listener and the activity's fields are null.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and also serves as the already-cleared flag.
   */
  private ForgetActivity target;

  /**
   * Kept so unbind can detach the listener without looking the view up again.
   */
  private View securityCodeClickView;

  private View btButtenClickView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // One lookup serves both the field and the click binding. Its description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.security_code, "field 'security_code' and method 'OnClick'");
    target.security_code = Utils.castView(view, R.id.security_code, "field 'security_code'", TextView.class);
    securityCodeClickView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_tell = Utils.findRequiredViewAsType(source, R.id.et_tell, "field 'et_tell'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_new_password1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'et_new_password1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_butten, "field 'bt_butten' and method 'OnClick'");
    target.bt_butten = Utils.castView(view, R.id.bt_butten, "field 'bt_butten'", Button.class);
    btButtenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_phone = null;
    target.security_code = null;
    target.et_tell = null;
    target.et_new_password = null;
    target.et_new_password1 = null;
    target.bt_butten = null;

    // Removing the listeners drops the views' reference to the activity, which the anonymous
    // listeners capture through target.
    securityCodeClickView.setOnClickListener(null);
    securityCodeClickView = null;
    btButtenClickView.setOnClickListener(null);
    btButtenClickView = null;
  }
}
