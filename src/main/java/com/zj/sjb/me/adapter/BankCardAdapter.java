/*
 * Renders bank card rows and footer rows in one RecyclerView, choosing the layout from each
 * BankCardInfo's item type. Added items are inserted at the front, so later data appears above
 * earlier data and an entry already at the end stays last. Normal rows load the bank image with a
 * bank placeholder, fill the name, abbreviation and number, and show or hide a status icon whose
 * image follows the default flag. Tapping that icon reports the position with type 1 to the click
 * listener. Footer rows are shown or hidden according to footerVisible.
 */
package com.zj.sjb.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.me.beans.BankCardInfo;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.utils.LogUtil;

import java.util.Collection;

public class BankCardAdapter extends BaseRecyclerViewAdapter<BankCardInfo, RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_FOOTER = 1;
    private boolean footerVisible = true;//footer显示与隐藏

    public BankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data item itself, so a footer is simply a BankCardInfo whose
        // item type is ITEM_TYPE_FOOTER. Any value other than ITEM_TYPE_NORMAL falls into the
        // footer branch of onCreateViewHolder.
        return list.get(position).getItemType();
    }

    @Override
    public void addDataList(Collection<? extends BankCardInfo> collection) {
        // Inserting at index 0 places the whole collection, in its own order, ahead of the
        // existing entries. For example, adding [A, B] to [footer] gives [A, B, footer]. No notify
        // call is made here.
        list.addAll(0, collection);
        LogUtil.e(tag, list.toString());
    }

    @Override
    public void addData(BankCardInfo data) {
        // A single item also goes to the front: adding C to [A, footer] gives [C, A, footer].
        list.add(0, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.layout_adaper_bank, parent, false);
            return new MyHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_footer_activity_bcyhk, parent, false);
            return new FooterHolder(view);
        }
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BankCardInfo info = list.get(position);
        // The footer is hidden with GONE rather than removed, so the item count and positions do
        // not change. A new footerVisible value appears only on footer rows bound after it is set.
        if (info.getItemType() == ITEM_TYPE_FOOTER) {//底部
            if (footerVisible) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        } else if (info.getItemType() == ITEM_TYPE_NORMAL) {//正常显示
            MyHolder myHolder = (MyHolder) holder;
            // The bank image path is appended to a fixed image server prefix, and the bank
            // drawable stands in both while loading and when the load fails.
            Picasso.get().load("http://images.example:8080/FTP" + info.getBankImg())
                    .placeholder(PicassoUtil.bank)
                    .error(PicassoUtil.bank)
                    .into(myHolder.bg_img);
            myHolder.tv_bank_name.setText(info.getBankName());
            myHolder.tv_bank_type.setText(info.getAbbreviation());
            myHolder.tv_bank_coad.setText(info.getBankNum());

            if (info.getVisible() == 0) {//0.不显示，1.显示
                // Only the icon's visibility changes here. The click listener below is still
                // attached, but a GONE view cannot be tapped.
                myHolder.iv_status.setVisibility(View.GONE);
            } else {
                myHolder.iv_status.setVisibility(View.VISIBLE);
                if (info.getStatus() == 0) {//设置默认银行卡,0.未设置默认,1.已设置默认
                    myHolder.iv_status.setImageResource(R.mipmap.btn_xuan_an);
                } else {
                    myHolder.iv_status.setImageResource(R.mipmap.btn_xuan_liang);
                }
            }

            // The final position is captured at bind time. Type 1 lets the caller tell icon taps
            // apart from other clicks.
            myHolder.iv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickListener.onViewClick(v, position, 1);
                }
            });
        }

    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    /**
     * This only stores the flag. The adapter must be refreshed before already-bound footer rows
     * reflect it.
     */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }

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
        @BindView(R.id.iv_status)
        ImageView iv_status;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
