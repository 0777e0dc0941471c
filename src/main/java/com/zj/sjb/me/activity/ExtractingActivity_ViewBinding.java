/*
 * Binds ExtractingActivity's ten view fields from its layout with ButterKnife and routes taps on
 * tv_send, ll_bank and tv_tx to the activity's onClick. The three clickable views are kept in
 * their own fields so that unbind can detach their listeners after clearing the activity's fields.
 * Construct the binding after setContentView, and unbind it at most once.
 */
package com.zj.sjb.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

/**
 * 提现
 */
public class ExtractingActivity_ViewBinding implements Unbinder {
  private ExtractingActivity target;

  private View tvSendView;

  private View llBankView;

  private View tvTxView;

  @UiThread
  public ExtractingActivity_ViewBinding(ExtractingActivity target) {
    // The decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractingActivity_ViewBinding(final ExtractingActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.tv_bank_coad = Utils.findRequiredViewAsType(source, R.id.tv_bank_coad, "field 'tv_bank_coad'", TextView.class);
    View view;
    // tv_send is both a field and a click target, so it is looked up once as a plain View and then
    // cast; the description names both uses in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener drops taps that follow too closely on one just handled, so a quick
    // double tap on tv_send or tv_tx reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_xy = Utils.findRequiredViewAsType(source, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    target.ll_bank_1 = Utils.findRequiredViewAsType(source, R.id.ll_bank_1, "field 'll_bank_1'", LinearLayout.class);
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    // ll_bank has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onClick'");
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx, "method 'onClick'");
    tvTxView = view;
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
    ExtractingActivity target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.bg_img = null;
    target.tv_bank_name = null;
    target.tv_bank_type = null;
    target.tv_bank_coad = null;
    target.tv_send = null;
    target.ll_xy = null;
    target.ll_bank_1 = null;
    target.et_value = null;
    target.et_yzm = null;

    // The listeners are removed after the fields are cleared, and the stored views are dropped so
    // the binding keeps no view alive.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
  }
}
