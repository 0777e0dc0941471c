// Stand-in for PhotoView (uk.co.senab API): an ImageView telling whether a tap hit the photo or the space around it.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * This stub has no pinch or double-tap zoom, unlike the library's PhotoView; the image stays at
 * whatever scale type and matrix the plain ImageView gives it.
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    private float tapX = -1, tapY = -1;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTap();
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapX = event.getX();
        tapY = event.getY();
        return super.onTouchEvent(event);
    }

    private void onTap() {
        if (onPhotoTapListener == null) {
            return;
        }
        Drawable d = getDrawable();
        float x = tapX, y = tapY;
        tapX = tapY = -1;
        if (d == null) {
            onPhotoTapListener.onOutsidePhotoTap();
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        if (x < 0) {
            // a click without a touch (e.g. performClick) counts as a tap on the photo's centre
            x = rect.centerX();
            y = rect.centerY();
        }
        if (rect.contains(x, y)) {
            onPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        } else {
            onPhotoTapListener.onOutsidePhotoTap();
        }
    }
}
