package dordevan.github.ratioimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An {@link AppCompatImageView extended ImageView} which will be measured
 * according to a ratio (given 1f/2f/5f/....). Just call
 * {@link #setRatio(float)} with your ratio.
 * if the ratio is 2f, the width must be the two times of the height.
 *
 */
public class RatioImageView extends AppCompatImageView {

    private float ratio;

    private static final String TAG = "RatioImageView";

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.RatioImageView, defStyleAttr, 0);
        // An explicit ratio wins; when it is 0 or absent, ratio_w / ratio_h is used, e.g. 16 and 9
        // give about 1.78. The defaults 0 and 1 give 0, which leaves measuring unconstrained.
        ratio = array.getFloat(R.styleable.RatioImageView_ratio, 0f);
        if (ratio == 0f) {
            float ratioW = array.getFloat(R.styleable.RatioImageView_ratio_w,
                    0);
            float ratioH = array.getFloat(R.styleable.RatioImageView_ratio_h,
                    1);
            ratio = ratioW / ratioH;
        }
        array.recycle();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setRatio(float w, @FloatRange(from = 0.1) float h) {
        setRatio(w / h);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int wm = MeasureSpec.getMode(widthMeasureSpec), hm = MeasureSpec
                .getMode(heightMeasureSpec);
        // Padding is removed first so the ratio applies to the content area, then added back in
        // the new spec.
        int paddingH = getPaddingStart() + getPaddingEnd(),//
                  paddingV = getPaddingTop() + getPaddingBottom(),//
                  width = MeasureSpec.getSize(widthMeasureSpec)
                        - paddingH,//
                  height = MeasureSpec.getSize(heightMeasureSpec)
                         - paddingV;

        if (ratio != 0) {
            // When both sides are exact, width wins and height is recomputed.
            if (wm == MeasureSpec.EXACTLY) {// width is given.
                // Adding .5 rounds to nearest: width 101 at ratio 2 gives 50.5 + .5 = 51.
                height = (int) (width / ratio + .5f);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        height + paddingV, MeasureSpec.EXACTLY);
            } else if (hm == MeasureSpec.EXACTLY) {// height is given.
                // Height 100 at ratio 1.5 gives width 150.
                width = (int) (height * ratio + .5f);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width
                        + paddingH, MeasureSpec.EXACTLY);
            }// else, neither side is exact; measure with the given specs.
        }// else, ratio==0; measure with the given specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
