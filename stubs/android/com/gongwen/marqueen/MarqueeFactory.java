// Stand-in for marqueen's MarqueeFactory: turns data items into the views a MarqueeView flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private List<T> marqueeViews = new ArrayList<>();

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        marqueeViews = new ArrayList<>();
        for (E data : datas) {
            marqueeViews.add(generateMarqueeItemView(data));
        }
    }

    public List<T> getMarqueeViews() {
        return marqueeViews;
    }
}
