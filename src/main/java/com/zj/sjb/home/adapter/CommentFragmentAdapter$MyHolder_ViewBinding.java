/*
 * Links the five views of a comment row's holder (avatar, name, score, content and time) to views
 * in the row by id and type, and unbind clears them. A missing view, or one of another type, makes
 * the lookup throw, so a row layout that lacks any of these ids fails when its holder is built in
 * onCreateView.
 */
package com.zj.sjb.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.sjb.R;

public class CommentFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private CommentFragmentAdapter.MyHolder target;

  @UiThread
  public CommentFragmentAdapter$MyHolder_ViewBinding(CommentFragmentAdapter.MyHolder target,
      View source) {
    // Kept so unbind can clear the same holder.
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragmentAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding works only once.
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_score = null;
    target.tv_content = null;
    target.tv_time = null;
  }
}
