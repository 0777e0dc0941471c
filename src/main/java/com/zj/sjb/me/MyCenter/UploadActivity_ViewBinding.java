/*
 * Connects UploadActivity's annotated fields to the views in its layout and sends clicks on
 * sixteen views to the activity's single onClick, which branches on the view id. The constructor
 * looks up each view under a root view. A view that is both a field and a click target is found
 * once, cast to the field type, stored and given a listener. The ll_ rows and the button only get
 * a listener. unbind reverses all of this once: it clears the activity's fields, removes every
 * listener and drops the stored views.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UploadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private UploadActivity target;

  private View ivLogoClickView;

  private View tvNcClickView;

  private View tvTjdzClickView;

  private View tvMtClickView;

  private View tvHjClickView;

  private View tvCpClickView;

  private View llDpLogoClickView;

  private View llNcClickView;

  private View llTjdzClickView;

  private View llMtClickView;

  private View llHjClickView;

  private View llCpClickView;

  private View btNextStepClickView;

  private View llXzcplxClickView;

  private View llTimeClickView;

  private View llCdClickView;

  @UiThread
  public UploadActivity_ViewBinding(UploadActivity target) {
    // Uses the window's decor view as the root, which holds the layout only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // Found as a plain View first, so the same reference can be cast for the field and also kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onClick'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
    ivLogoClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely and forwards the
    // rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nc, "field 'tv_nc' and method 'onClick'");
    target.tv_nc = Utils.castView(view, R.id.tv_nc, "field 'tv_nc'", TextView.class);
    tvNcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tjdz, "field 'tv_tjdz' and method 'onClick'");
    target.tv_tjdz = Utils.castView(view, R.id.tv_tjdz, "field 'tv_tjdz'", TextView.class);
    tvTjdzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_xztplx and tv_time1 are fields only; clicks on them are not routed anywhere.
    target.tv_xztplx = Utils.findRequiredViewAsType(source, R.id.tv_xztplx, "field 'tv_xztplx'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mt, "field 'tv_mt' and method 'onClick'");
    target.tv_mt = Utils.castView(view, R.id.tv_mt, "field 'tv_mt'", TextView.class);
    tvMtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hj, "field 'tv_hj' and method 'onClick'");
    target.tv_hj = Utils.castView(view, R.id.tv_hj, "field 'tv_hj'", TextView.class);
    tvHjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cp, "field 'tv_cp' and method 'onClick'");
    target.tv_cp = Utils.castView(view, R.id.tv_cp, "field 'tv_cp'", TextView.class);
    tvCpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cd is not in the @OnClick list, so it is bound without a listener; its row ll_cd below
    // takes the click.
    target.tv_cd = Utils.findRequiredViewAsType(source, R.id.tv_cd, "field 'tv_cd'", TextView.class);
    // From here on the views are click targets only, not fields, so they are not cast.
    view = Utils.findRequiredView(source, R.id.ll_dp_logo, "method 'onClick'");
    llDpLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nc, "method 'onClick'");
    llNcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tjdz, "method 'onClick'");
    llTjdzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mt, "method 'onClick'");
    llMtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hj, "method 'onClick'");
    llHjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cp, "method 'onClick'");
    llCpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks here reach the judge check in onClick.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "method 'onClick'");
    btNextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xzcplx, "method 'onClick'");
    llXzcplxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    llTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cd, "method 'onClick'");
    llCdClickView = view;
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
    UploadActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity finds null.
    target.titleBarView = null;
    target.iv_logo = null;
    target.tv_nc = null;
    target.tv_tjdz = null;
    target.tv_xztplx = null;
    target.tv_time1 = null;
    target.tv_mt = null;
    target.tv_hj = null;
    target.tv_cp = null;
    target.tv_cd = null;

    // Each listener is removed before its stored view is dropped, so the views stop calling into
    // the released activity.
    ivLogoClickView.setOnClickListener(null);
    ivLogoClickView = null;
    tvNcClickView.setOnClickListener(null);
    tvNcClickView = null;
    tvTjdzClickView.setOnClickListener(null);
    tvTjdzClickView = null;
    tvMtClickView.setOnClickListener(null);
    tvMtClickView = null;
    tvHjClickView.setOnClickListener(null);
    tvHjClickView = null;
    tvCpClickView.setOnClickListener(null);
    tvCpClickView = null;
    llDpLogoClickView.setOnClickListener(null);
    llDpLogoClickView = null;
    llNcClickView.setOnClickListener(null);
    llNcClickView = null;
    llTjdzClickView.setOnClickListener(null);
    llTjdzClickView = null;
    llMtClickView.setOnClickListener(null);
    llMtClickView = null;
    llHjClickView.setOnClickListener(null);
    llHjClickView = null;
    llCpClickView.setOnClickListener(null);
    llCpClickView = null;
    btNextStepClickView.setOnClickListener(null);
    btNextStepClickView = null;
    llXzcplxClickView.setOnClickListener(null);
    llXzcplxClickView = null;
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;
    llCdClickView.setOnClickListener(null);
    llCdClickView = null;
  }
}
