/*
 * Binds and releases the three view fields of a TestAdapter.MyHolder. The constructor finds each
 * id under the row view and stores the typed result on the holder. unbind later sets the fields to
 * null and drops the holder.
 */
package com.zj.sjb.test.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class TestAdapter$MyHolder_ViewBinding implements Unbinder {
  private TestAdapter.MyHolder target;

  @UiThread
  public TestAdapter$MyHolder_ViewBinding(TestAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row or the view has another type, and the
    // quoted name is used in the error.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAdapter.MyHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.tv = null;
    target.tv_delete = null;
  }
}
