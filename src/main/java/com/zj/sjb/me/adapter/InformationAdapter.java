/*
 * Lists InformationActivityInfo records, one row each with its id, message text and creation time.
 * Rows are inflated from layout_informatiao_item, and MyInformatiaoHoader finds their TextViews
 * through ButterKnife. BindViewHolder copies the record at a given position into those views.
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

import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.me.beans.InformationActivityInfo;

public class InformationAdapter extends BaseRecyclerViewAdapter<InformationActivityInfo, InformationAdapter.MyInformatiaoHoader> {
    public InformationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyInformatiaoHoader onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.layout_informatiao_item, parent, false);
        return new MyInformatiaoHoader(rootView);
    }

    @Override
    protected void BindViewHolder(MyInformatiaoHoader holder, int position) {
        InformationActivityInfo activityInfo = list.get(position);
        // The id is made a String by concatenation, so setText shows it as text and never treats
        // it as a resource id.
        holder.tv_name_item.setText(activityInfo.getId() + "");
        holder.tv_content.setText(activityInfo.getMessage());
        holder.tv_name_sjd.setText(activityInfo.getCreateTime());
    }

    /**
     * Holds the three TextViews of one row; the constructor sets them, and they are reused
     * whenever the row is rebound.
     */
    public static class MyInformatiaoHoader extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_name_item)
        TextView tv_name_item;
        @BindView(R.id.tv_name_sjd)
        TextView tv_name_sjd;

        public MyInformatiaoHoader(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields; if the layout lacks one of the ids, creating the holder
            // throws.
            ButterKnife.bind(this, itemView);
        }


    }
}
