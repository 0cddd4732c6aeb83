package com.jalvazo.start.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose height is its width times a factor, 1 (square) unless set.
 */
public class SquareRelativeLayout extends RelativeLayout {
    private float mFactor = 1f;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example 1.6 makes a 200 px wide item 320 px tall.
     */
    public void setFactor(float factor) {
        mFactor = factor;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width * mFactor), MeasureSpec.EXACTLY));
    }
}
