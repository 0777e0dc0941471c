/*
 * Connects MeFragment's fields and click handler to its layout, and releases them later. The
 * constructor fills four display fields: the head image, the name, the sum and the dot row. It
 * gives fifteen views a debouncing listener that forwards every click to MeFragment.onClick, and
 * keeps each clickable view here so unbind can remove its listener. unbind may run once, after
 * which the fragment's four fields are null.
 */
package com.zj.sjb.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, where null marks the bindings as already
   * released.
   */
  private MeFragment target;

  /**
   * There is one field per clickable view, kept only to remove its listener in unbind; the
   * fragment itself holds no reference to these views.
   */
  private View llMeMima;

  private View llMeYh;

  private View llMeNews;

  private View llMeMsg;

  private View llMeImg;

  private View llMeFeedback;

  private View llMeBank;

  private View llMeCustomer;

  private View imgQrCode;

  private View imgTgCode;

  private View llRecord;

  private View rlMeLogout;

  private View llTx;

  private View rlUpdate;

  private View changeInfo;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // for example if iv_me_head stopped being a CircleImageView.
    target.iv_me_head = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'iv_me_head'", CircleImageView.class);
    target.tv_me_name = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tv_me_name'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    // ll_dot is bound as a field only and gets no listener.
    target.ll_dot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    // From here, each clickable view is resolved by id, stored and given its own listener. All
    // fifteen listeners call the same target.onClick, so the fragment must tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.ll_me_mima, "method 'onClick'");
    llMeMima = view;
    // Debouncing delivers a quick double tap as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_yh, "method 'onClick'");
    llMeYh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_news, "method 'onClick'");
    llMeNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_msg, "method 'onClick'");
    llMeMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_img, "method 'onClick'");
    llMeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_feedback, "method 'onClick'");
    llMeFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_bank, "method 'onClick'");
    llMeBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_customer, "method 'onClick'");
    llMeCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are bound as plain View, and only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.img_qr_code, "method 'onClick'");
    imgQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tg_code, "method 'onClick'");
    imgTgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    llRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_logout, "method 'onClick'");
    rlMeLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx, "method 'onClick'");
    llTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
    rlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // change_info is the last of the fifteen. Adding a click view means adding a field, a lookup
    // here and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.change_info, "method 'onClick'");
    changeInfo = view;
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
    MeFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of failing on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a failure further down still leaves this binder marked as
    // released.
    this.target = null;

    target.iv_me_head = null;
    target.tv_me_name = null;
    target.tv_sum = null;
    target.ll_dot = null;

    // Each listener captures target, so it is detached before its field is nulled; otherwise the
    // view would keep the fragment reachable.
    llMeMima.setOnClickListener(null);
    llMeMima = null;
    llMeYh.setOnClickListener(null);
    llMeYh = null;
    llMeNews.setOnClickListener(null);
    llMeNews = null;
    llMeMsg.setOnClickListener(null);
    llMeMsg = null;
    llMeImg.setOnClickListener(null);
    llMeImg = null;
    llMeFeedback.setOnClickListener(null);
    llMeFeedback = null;
    llMeBank.setOnClickListener(null);
    llMeBank = null;
    llMeCustomer.setOnClickListener(null);
    llMeCustomer = null;
    imgQrCode.setOnClickListener(null);
    imgQrCode = null;
    imgTgCode.setOnClickListener(null);
    imgTgCode = null;
    llRecord.setOnClickListener(null);
    llRecord = null;
    rlMeLogout.setOnClickListener(null);
    rlMeLogout = null;
    llTx.setOnClickListener(null);
    llTx = null;
    rlUpdate.setOnClickListener(null);
    rlUpdate = null;
    changeInfo.setOnClickListener(null);
    changeInfo = null;
  }
}
