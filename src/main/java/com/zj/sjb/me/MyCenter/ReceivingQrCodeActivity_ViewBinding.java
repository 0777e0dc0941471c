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

  private View view7f080159;

  private View view7f080083;

  @UiThread
  public ReceivingQrCodeActivity_ViewBinding(ReceivingQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingQrCodeActivity_ViewBinding(final ReceivingQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_receiving_qr_code, "field 'iv_receiving_qr_code' and method 'OnClick'");
    target.iv_receiving_qr_code = Utils.castView(view, R.id.iv_receiving_qr_code, "field 'iv_receiving_qr_code'", ImageView.class);
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dl, "field 'bt_dl' and method 'OnClick'");
    target.bt_dl = Utils.castView(view, R.id.bt_dl, "field 'bt_dl'", Button.class);
    view7f080083 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.iv_receiving_qr_code = null;
    target.bt_dl = null;
    target.tv_name = null;

    view7f080159.setOnClickListener(null);
    view7f080159 = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
