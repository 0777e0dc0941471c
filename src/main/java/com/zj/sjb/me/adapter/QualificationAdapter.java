/*
 * Shows QualificationInfo items as image tiles with an optional tip, and the item's type decides
 * how each image is loaded. Items can be appended, or with type 2 inserted just before the current
 * last item, which keeps that item at the end. BindViewHolder loads type 1 from a file path or a
 * resource, type 2 from a file, and type 3 from a resource with its tip hidden.
 */
package com.zj.sjb.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.me.beans.QualificationInfo;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.utils.StringUtil;

import java.io.File;
import java.util.List;

public class QualificationAdapter extends BaseRecyclerViewAdapter<QualificationInfo, QualificationAdapter.ViewHolder> {

    public QualificationAdapter(Context context) {
        super(context);
    }

    /**
     * 添加
     * @param type 类型 为2时插入到最后一项之前
     */
    public void addDataList(List<QualificationInfo> list,int type){
        // The insert index is size - 1, so with three items the new ones start at index 2 and the
        // old last item moves after them. An empty list gives index -1, and addAll then throws
        // IndexOutOfBoundsException.
        if(type == 2){
            this.list.addAll(this.list.size() - 1,list);
        }else{
            this.list.addAll(list);
        }
    }

    /**
     * 添加
     * @param type 类型 为2时插入到最后一项之前
     */
    public void addData(QualificationInfo info,int type){
        // Same rule for a single item: list.add(size - 1, info) needs at least one item already
        // present.
        if(type == 2){
            list.add(list.size() - 1,info);
        }else{
            list.add(info);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.qualification_adpter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        QualificationInfo info = list.get(position);
        // Type 1 shows the tip and prefers the file at imgPath, falling back to the imgRes
        // resource only when StringUtil.isEmpty reports the path empty. A type other than 1, 2 or
        // 3 changes none of the holder's views, so they keep their previous bind's content.
        if(info.getType() == 1){
            holder.tv_tip.setVisibility(View.VISIBLE);
            holder.tv_tip.setText(info.getTip());
            if(StringUtil.isEmpty(info.getImgPath())){
                Picasso.get().load(info.getImgRes()).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error)
                        .into(holder.riv);
            }else{
                Picasso.get().
                        load(new File(info.getImgPath()))
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(holder.riv);
            }
        }
        // Type 2 always loads from imgPath, with no fallback to imgRes.
        if(info.getType() == 2){
            holder.tv_tip.setVisibility(View.VISIBLE);
            holder.tv_tip.setText(info.getTip());
            Picasso.get().
                    load(new File(info.getImgPath()))
                    .placeholder(PicassoUtil.placeholder)
                    .error(PicassoUtil.error)
                    .into(holder.riv);
        }
        // INVISIBLE rather than GONE keeps the tip's space in the layout while hiding its text.
        if(info.getType() == 3){
            holder.tv_tip.setVisibility(View.INVISIBLE);
            Picasso.get().load(info.getImgRes())
                    .placeholder(PicassoUtil.placeholder)
                    .error(PicassoUtil.error)
                    .into(holder.riv);
        }
    }

    /**
     * Holds one tile's image and tip, found once through ButterKnife when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.riv)
        RoundedImageView riv;
        @BindView(R.id.tv_tip)
        TextView tv_tip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
