package com.jalvazo.start.widget.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager of PinchImageViews: while the page's picture is enlarged, moves go to the picture and
 * do not turn the page.
 */
public class PinchImageViewPager extends ViewPager {
    private PinchImageView mMainPinchImageView;

    public PinchImageViewPager(Context context) {
        super(context);
    }

    public PinchImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The picture of the page in view.
     */
    public void setMainPinchImageView(PinchImageView pinchImageView) {
        mMainPinchImageView = pinchImageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMainPinchImageView != null && (mMainPinchImageView.isZoomed() || ev.getPointerCount() > 1)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
