/*
 * Shows image items as rounded image cells, loading each one with Picasso from a fixed server
 * folder joined with the item's img name. Holders are created from a single layout and bound
 * through ButterKnife.
 */
package com.zj.sjb.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.store.beans.GoodsFragmentRecvclerViewInfo;
import com.zj.sjb.view.RoundedRatioImageView;

public class GoodsListFragmentAdapter extends BaseRecyclerViewAdapter<GoodsFragmentRecvclerViewInfo, GoodsListFragmentAdapter.MyHolder> {
	/**
	 * Set only by the two-argument constructor; the one-argument constructor leaves it at 0.
	 */
	int type;
	
	public GoodsListFragmentAdapter(Context context) {
		super(context);
	}
	
	public GoodsListFragmentAdapter(Context context, int type) {
		super(context);
		this.type = type;
	}
	
	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.layout_goods_list_frangment_adapter, parent, false);
		return new MyHolder(view);
	}
	
	@Override
	protected void BindViewHolder(MyHolder holder, int position) {
		GoodsFragmentRecvclerViewInfo item = getList().get(position);
		// Tagging the request with this adapter lets Picasso pause or cancel all of its requests
		// as a group. The placeholder shows while an image loads, and the error image shows if
		// loading fails.
		Picasso.get()
				.load("http://203.0.113.10:8080/FTP/business/" + item.getImg())
				.tag(this)
				.placeholder(PicassoUtil.placeholder)
				.error(PicassoUtil.error)
				.into(holder.riv);
	}
	
	public static class MyHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.riv)
		RoundedRatioImageView riv;
		
		public MyHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
