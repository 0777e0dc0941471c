/*
 * Base adapter that holds the rows' items. Subclasses inflate rows and fill them in
 * BindViewHolder, and onBindViewHolder then adds the click and long-click listeners. getItemCount
 * is the list size, so the list alone decides the rows. mOnViewClickListener is protected so that
 * subclasses can wire clicks on views inside a row themselves.
 */
package com.zj.sjb.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps the list, and reports row clicks with the XRecyclerView layout position (the refresh
 * header is row 0, so the first item is 1) and clicks on views inside a row with the list index.
 * Changing the data does not notify: callers call notifyDataSetChanged.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected String tag = getClass().getSimpleName();
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Created once and never replaced. getList returns this live list, so changes made through it
     * show after the next notify.
     */
    protected List<T> list = new ArrayList<>();
    protected OnViewClickListener mOnViewClickListener;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Receives the adapter position, which is also the list index of the item to show.
     */
    protected abstract void BindViewHolder(VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        BindViewHolder(holder, position);
        // Listeners are attached at bind time, so a listener set after rows are bound reaches them
        // only when they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it follows rows that have moved since.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Takes a list index. With the XRecyclerView header in front, a clicked layout position p maps
     * to getItem(p - 1), so position 1 gives index 0.
     */
    public T getItem(int position) {
        return list.get(position);
    }

    public void clear() {
        list.clear();
    }

    public void addData(T data) {
        list.add(data);
    }

    public void addDataList(Collection<? extends T> collection) {
        list.addAll(collection);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnViewClickListener {
        /**
         * type is a value chosen by the subclass, so one listener can tell which view inside the
         * row was clicked.
         */
        void onViewClick(View view, int position, int type);
    }
}
