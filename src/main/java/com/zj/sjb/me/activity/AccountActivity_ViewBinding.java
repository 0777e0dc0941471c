/*
 * Binds the account screen's title bar, input fields and two clickable views into AccountActivity
 * and forwards clicks on the get-code view and the confirm button to its onClick. Those two views
 * are kept here so unbind can remove their listeners once it has nulled the activity's fields.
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

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Holds the same view as target.tv_get_code, so its listener can still be removed after that
   * field is cleared.
   */
  private View tvGetCodeView;

  private View btQdView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has an unexpected type, so layout
    // changes show up when the screen opens.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // One lookup supplies both the typed field and the view that gets the debounced click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_pd is bound between the two clickable views; this order has no effect on the result,
    // since each lookup is independent.
    target.et_pd = Utils.findRequiredViewAsType(source, R.id.et_pd, "field 'et_pd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'bt_qd' and method 'onClick'");
    target.bt_qd = Utils.castView(view, R.id.bt_qd, "field 'bt_qd'", Button.class);
    btQdView = view;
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
    AccountActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.et_pd = null;
    target.bt_qd = null;

    // Detaching the listeners drops their references to the activity, which they hold as the final
    // target.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btQdView.setOnClickListener(null);
    btQdView = null;
  }
}
