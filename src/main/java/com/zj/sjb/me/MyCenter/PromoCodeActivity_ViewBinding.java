/*
 * Binds PromoCodeActivity's three view fields and sends clicks on both the code image and the
 * generate button to the activity's single OnClick method, which branches on the view id. Both
 * click listeners are DebouncingOnClickListeners. The two clickable views are also held in their
 * own fields so unbind can detach their listeners after the target's fields are nulled.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class PromoCodeActivity_ViewBinding implements Unbinder {
  private PromoCodeActivity target;

  private View ivPromoCodeClickView;

  private View btDlClickView;

  @UiThread
  public PromoCodeActivity_ViewBinding(PromoCodeActivity target) {
    // Searches from the window's decor view, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoCodeActivity_ViewBinding(final PromoCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // findRequiredView throws with this description when the id is absent; castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_promo_code, "field 'iv_promo_code' and method 'OnClick'");
    target.iv_promo_code = Utils.castView(view, R.id.iv_promo_code, "field 'iv_promo_code'", ImageView.class);
    ivPromoCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dl, "field 'bt_dl' and method 'OnClick'");
    target.bt_dl = Utils.castView(view, R.id.bt_dl, "field 'bt_dl'", Button.class);
    btDlClickView = view;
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
    PromoCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.titleBarView = null;
    target.iv_promo_code = null;
    target.bt_dl = null;

    // Removing both listeners drops their references to the activity; the saved view fields are
    // needed because the target's fields were already nulled above.
    ivPromoCodeClickView.setOnClickListener(null);
    ivPromoCodeClickView = null;
    btDlClickView.setOnClickListener(null);
    btDlClickView = null;
  }
}
