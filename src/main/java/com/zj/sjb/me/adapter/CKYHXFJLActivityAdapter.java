/*
 * Lists DataFragmentInfo records as single-layout rows showing user name, amount, phone, coupon
 * type and creation date. onCreateViewHolder inflates one item layout and lets ButterKnife fill
 * the holder's fields. BindViewHolder copies the values of the item at that position straight into
 * the text views, without reformatting the date or the amount.
 */
package com.zj.sjb.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.data.beans.DataFragmentInfo;

public class CKYHXFJLActivityAdapter extends BaseRecyclerViewAdapter<DataFragmentInfo, CKYHXFJLActivityAdapter.ViewHolder> {
    public CKYHXFJLActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_ckyhxfjl_adpter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        DataFragmentInfo info = list.get(position);

        holder.tv_name.setText(info.getUsername());
        // Appending an empty string turns the amount into text before setText. Passing a bare int
        // to setText would be treated as a string resource id instead.
        holder.tv_money.setText(info.getAmount()+"");
        holder.mobile_me_phone.setText(info.getUserphone());
        holder.tv_me_coill.setText(info.getCouponType());
        holder.tv_me_time1.setText(info.getCreatedate());
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_me_time1)
        TextView tv_me_time1;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.mobile_me_phone)
        TextView mobile_me_phone;
        @BindView(R.id.tv_me_coill)
        TextView tv_me_coill;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
