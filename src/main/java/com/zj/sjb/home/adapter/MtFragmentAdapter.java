/*
 * Adapter for a grid of shop pictures. Each cell loads the image file of its MtFragmentInfo from
 * the server's business folder into one ImageView with Picasso. The cell shows a placeholder while
 * loading and an error image when loading fails.
 */
package com.zj.sjb.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.home.beans.MtFragmentInfo;
import com.zj.sjb.picasso.PicassoUtil;

/**
 * 相册中一类图片的九宫格
 */
public class MtFragmentAdapter extends BaseRecyclerViewAdapter<MtFragmentInfo, MtFragmentAdapter.MyHolder> {
    public MtFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and RecyclerView attaches the cell itself.
        View view = inflater.inflate(R.layout.layout_mt_fragment_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        MtFragmentInfo info = list.get(position);
        // Calling into on an ImageView cancels Picasso's earlier request for that view, so a
        // recycled cell does not get the late result of its old image.
        Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + info.getImg())
                .placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error)
                .into(holder.iv_img);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public MyHolder(View itemView) {
            super(itemView);
            // Bound once per holder and reused while the holder is recycled.
            ButterKnife.bind(this, itemView);
        }
    }
}
