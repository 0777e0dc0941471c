/*
 * Shows ZZXXInfo entries as rows with a rounded image and a tappable tv_xg text. Each image is
 * fetched by Glide from a fixed server path followed by the entry's img value. A tap on tv_xg is
 * forwarded to the base class's mOnViewClickListener with the row position and the code 2.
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.glide.GlideUtil;
import com.zj.sjb.me.beans.ZZXXInfo;

public class QTPZAdapter extends BaseRecyclerViewAdapter<ZZXXInfo, QTPZAdapter.MyHolder> {
    public QTPZAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.layout_qtpz_adapter, parent, false);
        return new MyHolder(rootView);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ZZXXInfo info = list.get(position);
        // The URL is the fixed prefix followed by getImg() exactly as returned. The shared
        // GlideUtil.requestOptions are applied before loading into the holder's image.
        Glide.with(context).load("http://203.0.113.10:8080/FTP/business/" + info.getImg())
                .apply(GlideUtil.requestOptions)
                .into(holder.iv_alter_img);
        // Each bind sets a new listener that replaces the one from the row's earlier use, and it
        // reports the position captured at this bind.
        holder.tv_xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument 2 tells the listener which kind of click this is.
                mOnViewClickListener.onViewClick(v, position, 2);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_alter_img)
        RoundedImageView iv_alter_img;
        @BindView(R.id.tv_sh)
        TextView tv_sh;
        @BindView(R.id.tv_xg)
        TextView tv_xg;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
