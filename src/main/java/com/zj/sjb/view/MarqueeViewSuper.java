/*
 * Adds a deferred start to the marquee view.
 */
package com.zj.sjb.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gongwen.marqueen.MarqueeView;

public class MarqueeViewSuper extends MarqueeView {
    
    public MarqueeViewSuper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    public void postStart(){
        // Posting runs startFlipping later from the UI thread's message queue instead of during
        // this call.
        post(new Runnable() {
            @Override
            public void run() {
                startFlipping();
            }
        });
    }

}
