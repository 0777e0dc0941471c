/*
 * Connects DPMCUserNickNameActivity's three view fields to views in its layout and clears them
 * again in unbind. Each lookup throws an exception naming the field if the id is missing or the
 * view has the wrong type.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class DPMCUserNickNameActivity_ViewBinding implements Unbinder {
  private DPMCUserNickNameActivity target;

  @UiThread
  public DPMCUserNickNameActivity_ViewBinding(DPMCUserNickNameActivity target) {
    // Searches from the window's decor view, so this only finds the views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DPMCUserNickNameActivity_ViewBinding(DPMCUserNickNameActivity target, View source) {
    this.target = target;

    target.title_lefter = Utils.findRequiredViewAsType(source, R.id.title_lefter, "field 'title_lefter'", ImageView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DPMCUserNickNameActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_lefter = null;
    target.title_right = null;
    target.et_nickname = null;
  }
}
