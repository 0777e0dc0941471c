/*
 * Shows CXFLInfo items as rows that pair a kind name with an image. onCreateViewHolder inflates
 * one item layout per row. Each bind sets the name text and starts a Picasso load of the item's
 * image path, joined to a fixed server prefix, into the row's ImageView.
 */
package com.zj.sjb.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.me.beans.CXFLInfo;

public class CXFlActivityAdapter extends BaseRecyclerViewAdapter<CXFLInfo, CXFlActivityAdapter.MyViewHolder> {
    public CXFlActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_cpfl_adapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void BindViewHolder(MyViewHolder holder, int position) {
        CXFLInfo info = list.get(position);
        holder.tv_name.setText(info.getKindName());
        // Unlike the bank adapters, this load sets no placeholder or error drawable, and the image
        // path is simply concatenated onto the prefix.
        Picasso.get()
                .load("http://203.0.113.10:8080/"+info.getImg())
                .into(holder.iv_sy_name);

    }


    /**
     * Fields stay package-private so that the matching binding class can assign them directly.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_sy_name)
        ImageView iv_sy_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
