/*
 * Shows SumFragmentInfo records as rows of bank, account, time, amount and status text.
 * onCreateViewHolder inflates the row and MyHolder binds its TextViews through ButterKnife.
 * BindViewHolder then copies one record's fields into those views. The list, inflater and context
 * it uses come from BaseRecyclerViewAdapter.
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
import com.zj.sjb.me.beans.SumFragmentInfo;

public class FailureFragmentAdapter extends BaseRecyclerViewAdapter<SumFragmentInfo, FailureFragmentAdapter.MyHolder> {

    public FailureFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching to the RecyclerView.
        View rootView = inflater.inflate(R.layout.layout_adaper_proced, parent, false);
        return new MyHolder(rootView);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // position must lie inside list, or list.get throws IndexOutOfBoundsException.
        SumFragmentInfo sumFragmentInfo = list.get(position);
        holder.tv_bank.setText(sumFragmentInfo.getBankName());//银行
        holder.tv_bank_name.setText(sumFragmentInfo.getLastNumber());//账号
        holder.tv_time.setText(sumFragmentInfo.getCreateTime());//时间
        // Concatenating with an empty string hands setText a String, so a numeric price is shown
        // as digits and never read as a resource id.
        holder.tv_sum.setText(sumFragmentInfo.getPrice() + "");//金额
        holder.order_rate.setText(sumFragmentInfo.getTypeMessage());//状态
    }

    /**
     * Row views are found once, when the holder is created, and are reused each time the row is
     * recycled and rebound.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank)
        TextView tv_bank;
        @BindView(R.id.tv_bank_name)
        TextView tv_bank_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_sum)
        TextView tv_sum;
        @BindView(R.id.order_rate)
        TextView order_rate;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Runs after super so itemView is set; it fills the @BindView fields and throws if the
            // layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
