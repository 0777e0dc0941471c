/*
 * Displays a list of AlterImageActivityInfo items, each as an image with a review-status label and
 * two action buttons. Each holder is inflated from one layout and bound by ButterKnife. On bind,
 * Glide loads the image from a fixed server folder joined with the item's img name. Clicks on the
 * two buttons go to the base adapter's view-click listener, with a code telling which button was
 * pressed.
 */
package com.zj.sjb.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.glide.GlideUtil;
import com.zj.sjb.home.beans.AlterImageActivityInfo;
import com.zj.sjb.utils.LogUtil;

public class AlterImagerAdapter extends BaseRecyclerViewAdapter<AlterImageActivityInfo, AlterImagerAdapter.MyHolder> {
	public AlterImagerAdapter(Context context) {
		super(context);
	}
	
	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.layout_alter_adapter, parent, false);
		return new MyHolder(view);
	}
	
	@Override
	protected void BindViewHolder(final MyHolder holder, final int position) {
		AlterImageActivityInfo item = list.get(position);
		// The label is made visible first because holders are recycled. A holder that hid it for
		// an earlier item must show it again when aduit is 1 or 2. Any other aduit value hides it
		// but keeps its space, since INVISIBLE is used rather than GONE.
		holder.tv_sh.setVisibility(View.VISIBLE);
		if (item.getAduit() == 1) {
			holder.tv_sh.setText("未审核");
		} else if (item.getAduit() == 2) {
			holder.tv_sh.setText("待审核");
		} else {
			holder.tv_sh.setVisibility(View.INVISIBLE);
		}
		LogUtil.e( tag, "http://203.0.113.10:8080/FTP/business/" + item.getImg());
		Glide.with(context).load("http://203.0.113.10:8080/FTP/business/" + item.getImg()).apply(GlideUtil.requestOptions).into(holder.iv_alter_img);
		// tv_xg reports code 1 and tv_sc reports code 2, each with the position captured when this
		// holder was last bound.
		holder.tv_xg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnViewClickListener.onViewClick(view, position, 1);
			}
		});
		holder.tv_sc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnViewClickListener.onViewClick(view, position, 2);
			}
		});
	}
	
	public static class MyHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_alter_img)
		ImageView iv_alter_img;
		@BindView(R.id.tv_xg)
		TextView tv_xg;
		@BindView(R.id.tv_sc)
		TextView tv_sc;
		@BindView(R.id.tv_sh)
		TextView tv_sh;
		
		public MyHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	
}
