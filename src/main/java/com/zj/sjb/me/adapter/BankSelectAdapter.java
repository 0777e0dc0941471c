/*
 * Shows bank cards as plain rows in a selection list, using one layout with no view types and no
 * footer. Each bind loads the bank image from its path and fills the name, abbreviation and number
 * from the BankCardInfo at that position. Unlike BankCardAdapter, this class does not override how
 * data is added and attaches no click listener of its own.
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
import com.zj.sjb.me.beans.BankCardInfo;
import com.zj.sjb.picasso.PicassoUtil;

public class BankSelectAdapter extends BaseRecyclerViewAdapter<BankCardInfo, BankSelectAdapter.MyHolder> {
    public BankSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_activity_bank_select, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, int position) {
        BankCardInfo info = list.get(position);

        // The image prefix is the same as in BankCardAdapter, but the placeholder and error images
        // are PicassoUtil's general ones rather than the bank drawable.
        Picasso.get().load("http://images.example:8080/FTP" + info.getBankImg())
                .placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error)
                .into(holder.bg_img);
        holder.tv_bank_name.setText(info.getBankName());
        holder.tv_bank_type.setText(info.getAbbreviation());
        holder.tv_bank_coad.setText(info.getBankNum());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_img)
        ImageView bg_img;
        @BindView(R.id.tv_bank_name)
        TextView tv_bank_name;
        @BindView(R.id.tv_bank_type)
        TextView tv_bank_type;
        @BindView(R.id.tv_bank_coad)
        TextView tv_bank_coad;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
