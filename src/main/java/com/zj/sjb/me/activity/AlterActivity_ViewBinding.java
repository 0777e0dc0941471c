/*
 * Wires AlterActivity's title bar, three edit texts, bank label and button to views found in a
 * layout, and clears those references again on unbind. The one-argument constructor uses the
 * activity window's decor view as the search root. The two-argument constructor uses ButterKnife's
 * required lookups, which throw when an id is absent or the view has another type. unbind can
 * succeed only once per binding.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class AlterActivity_ViewBinding implements Unbinder {
  private AlterActivity target;

  @UiThread
  public AlterActivity_ViewBinding(AlterActivity target) {
    // Searching the decor view means every id must already be inflated, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterActivity_ViewBinding(AlterActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_phone_name = Utils.findRequiredViewAsType(source, R.id.et_phone_name, "field 'et_phone_name'", EditText.class);
    target.et_add = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'et_add'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.btn_1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn_1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its view references once the binding is released.
    target.titleBarView = null;
    target.et_phone_name = null;
    target.et_add = null;
    target.et_phone = null;
    target.tv_bank = null;
    target.btn_1 = null;
  }
}
