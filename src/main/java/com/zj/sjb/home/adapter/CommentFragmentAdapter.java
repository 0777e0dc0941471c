/*
 * Adapter for comment rows. Each row shows the matching CommentFragmentInfo: the avatar, loaded
 * with Picasso from the server's user photo folder, then the nickname, score, text and time. The
 * rows come from the base class's list, and the base class also adds the click listeners after
 * each bind.
 */
package com.zj.sjb.home.adapter;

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
import com.zj.sjb.home.beans.CommentFragmentInfo;
import com.zj.sjb.picasso.PicassoUtil;

/**
 * 用户评价: 头像, 昵称, 评分, 内容, 时间
 */
public class CommentFragmentAdapter extends BaseRecyclerViewAdapter<CommentFragmentInfo, CommentFragmentAdapter.MyHolder> {
    public CommentFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params without the view being attached; RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.layout_comment_fragment_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        CommentFragmentInfo info = list.get(position);
        // The photo file name is appended to the folder path. The same head image shows while
        // loading and when loading fails. Picasso.get() returns the instance set up in
        // BaseApplication.
        Picasso.get().load("http://203.0.113.10:8080/FTP/user/" + info.getPhoto())
                .placeholder(PicassoUtil.head)
                .error(PicassoUtil.head)
                .into(holder.iv_head);
        holder.tv_name.setText(info.getNickName());
        // The score appears after a fixed label.
        holder.tv_score.setText("评分：" + info.getScore());
        holder.tv_content.setText(info.getContent());
        holder.tv_time.setText(info.getCreateTime());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            // Bound once per holder, so a recycled holder keeps its views and only their contents
            // change.
            ButterKnife.bind(this, itemView);
        }
    }
}
