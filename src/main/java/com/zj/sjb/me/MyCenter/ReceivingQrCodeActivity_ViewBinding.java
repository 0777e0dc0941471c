/*
 * Connects ReceivingQrCodeActivity's annotated fields and its OnClick method to views under a root
 * view. The constructor looks up each required view by id and assigns it to the matching field. It
 * gives the QR image and the generate button a debouncing listener that forwards to
 * target.OnClick, and keeps both views so unbind can remove those listeners later. unbind clears
 * the target, the fields and the listeners, and may be called only once.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class ReceivingQrCodeActivity_ViewBinding implements Unbinder {
  private ReceivingQrCodeActivity target;

  private View ivReceivingQrCodeClickView;

  private View btDlClickView;

  @UiThread
  public ReceivingQrCodeActivity_ViewBinding(ReceivingQrCodeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingQrCodeActivity_ViewBinding(final ReceivingQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_receiving_qr_code, "field 'iv_receiving_qr_code' and method 'OnClick'");
    target.iv_receiving_qr_code = Utils.castView(view, R.id.iv_receiving_qr_code, "field 'iv_receiving_qr_code'", ImageView.class);
    ivReceivingQrCodeClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to OnClick, which backs
    // up the isUpData guard for the generate button.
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
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingQrCodeActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.iv_receiving_qr_code = null;
    target.bt_dl = null;
    target.tv_name = null;

    ivReceivingQrCodeClickView.setOnClickListener(null);
    ivReceivingQrCodeClickView = null;
    btDlClickView.setOnClickListener(null);
    btDlClickView = null;
  }
}
