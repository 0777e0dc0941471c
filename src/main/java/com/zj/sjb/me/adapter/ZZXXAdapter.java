/*
 * Lists ZZXXInfo entries with their name and an image loaded by Picasso from a fixed server path
 * plus the entry's img value. Both Picasso caches are bypassed, so every bind requests the image
 * again. A tap on tv_xg is reported to mOnViewClickListener with the row position and the code 4.
 */
package com.zj.sjb.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.me.beans.ZZXXInfo;
import com.zj.sjb.picasso.PicassoUtil;

public class ZZXXAdapter extends BaseRecyclerViewAdapter<ZZXXInfo, ZZXXAdapter.MyHolder> {
    public ZZXXAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.layout_zzxx_adapter, parent, false);
        return new MyHolder(rootView);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ZZXXInfo zzxxInfo = list.get(position);
        holder.tv_sh.setText(zzxxInfo.getName());
        // With NO_CACHE for memory and network, Picasso neither reads the memory cache nor uses
        // the HTTP cache, so an image replaced on the server under the same name shows its new
        // content. No placeholder is set, and a failed load shows PicassoUtil.error.
        Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + zzxxInfo.getImg())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(PicassoUtil.error)
                .into(holder.iv_alter_img);
        // Each bind replaces the listener from the row's earlier use and captures the position
        // current at this bind.
        holder.tv_xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code 4 tells the listener which kind of click this is, apart from
                // QTPZAdapter's 2.
                mOnViewClickListener.onViewClick(v, position, 4);
            }
        });
    }

    /**
     * Holds one row's name text, image and tappable tv_xg, found once through ButterKnife in the
     * constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sh)
        TextView tv_sh;

        @BindView(R.id.iv_alter_img)
        RoundedImageView iv_alter_img;
        @BindView(R.id.tv_xg)
        TextView tv_xg;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
