/*
 * Binds FeedbackActivity's four view fields and routes clicks on the submit button to its onClick
 * through a DebouncingOnClickListener, which drops clicks that arrive in quick succession. unbind
 * nulls the fields and detaches that listener.
 */
package com.zj.sjb.me.MyCenter;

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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btReferClickView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.et_board = Utils.findRequiredViewAsType(source, R.id.et_board, "field 'et_board'", EditText.class);
    // findRequiredView throws with this description if the id is absent; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_refer, "field 'bt_refer' and method 'onClick'");
    target.bt_refer = Utils.castView(view, R.id.bt_refer, "field 'bt_refer'", Button.class);
    // Kept separately because target.bt_refer is nulled in unbind before the listener is removed.
    btReferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tv_sl'", TextView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching already-cleared fields.
    this.target = null;

    target.et_board = null;
    target.bt_refer = null;
    target.tv_sl = null;
    target.titleBarView = null;

    // Detaching the listener drops the inner class's reference to the activity.
    btReferClickView.setOnClickListener(null);
    btReferClickView = null;
  }
}
