/*
 * Adapts a list of strings to rows inflated from rv_item_test. Each row shows its position and
 * passes taps on the row and on its delete label to the shared click listener. The list, inflater
 * and listener come from BaseRecyclerViewAdapter, and MyHolder keeps the three row views that
 * ButterKnife finds.
 */
package com.zj.sjb.test.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.sjb.R;
import com.zj.sjb.base.BaseRecyclerViewAdapter;

public class TestAdapter extends BaseRecyclerViewAdapter<String,TestAdapter.MyHolder> {


    public TestAdapter(Context context) {
        super(context);
    }

    @Override
    public TestAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // since RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.rv_item_test, parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(TestAdapter.MyHolder holder, final int position) {
        String bean = list.get(position);
        // The text shows the index, not the item, so position 3 reads "test=3".
        holder.tv.setText("test=" + position);

        // Both listeners send the same position and 0, so the receiver can tell row from delete
        // only by the View passed in. The position is fixed when the row is bound, and a listener
        // must be set before any tap because it is called with no null check.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });

    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public MyHolder(View view){
            super(view);
            // Fills ll_main, tv and tv_delete from the inflated row view.
            ButterKnife.bind(this, view);
        }
    }

}
