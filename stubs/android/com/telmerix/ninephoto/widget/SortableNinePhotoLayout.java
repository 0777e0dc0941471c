// Stand-in for the SortableNinePhotoLayout widget: a three-column grid of square cells of photos (paths or URLs) with a "+" cell.
package com.telmerix.ninephoto.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SortableNinePhotoLayout extends GridLayout {
    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private int cellSize;

    public SortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        cellSize = (int) (100 * getResources().getDisplayMetrics().density);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Keeps the list itself, as the callers expect: removeItem changes their list too. */
    public void setData(ArrayList<String> photos) {
        data = photos;
        refresh();
    }

    public void removeItem(int position) {
        data.remove(position);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(data.get(i)).into(iv);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    delegate.onClickNinePhotoItem(SortableNinePhotoLayout.this, v, position, data.get(position), data);
                }
            });
            cell.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setPadding(12, 0, 12, 0);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    delegate.onClickDeleteNinePhotoItem(SortableNinePhotoLayout.this, v, position, data.get(position), data);
                }
            });
            cell.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            addCell(cell);
        }
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setTextSize(36);
        add.setTextColor(Color.GRAY);
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(0xFFEEEEEE);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onClickAddNinePhotoItem(SortableNinePhotoLayout.this, v, data.size(), data);
            }
        });
        addCell(add);
    }

    private void addCell(View cell) {
        LayoutParams lp = new LayoutParams();
        lp.width = cellSize;
        lp.height = cellSize;
        int margin = cellSize / 25;
        lp.setMargins(margin, margin, margin, margin);
        addView(cell, lp);
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(SortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
