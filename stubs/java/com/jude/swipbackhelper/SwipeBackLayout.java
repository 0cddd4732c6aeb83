// Stand-in for SwipeBackHelper (com.jude.swipbackhelper, the app's variant with a fragment overload), not served: only the members this app's classes call.
package com.jude.swipbackhelper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one page, or lies over one. A drag that starts within 24dp of the left edge and moves mostly rightwards
 * slides the page with the finger; released past a third of the width it goes back, otherwise
 * the page returns to its place.
 */
public class SwipeBackLayout extends FrameLayout {
    private final Runnable mOnSwipeBack;
    private final int mEdgeSize;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mTracking;
    private boolean mDragging;
    /** The page it slides when it lies over a page instead of holding it. */
    View mPage;

    SwipeBackLayout(Context context, Runnable onSwipeBack) {
        super(context);
        mOnSwipeBack = onSwipeBack;
        mEdgeSize = Math.round(24 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return mTracking || mDragging;
    }

    private void track(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        View page = mPage != null ? mPage : getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTracking = mDownX <= mEdgeSize;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && !mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                if (mDragging && page != null) {
                    page.setTranslationX(Math.max(0, dx));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean back = mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f;
                if (!back && page != null) {
                    page.setTranslationX(0);
                }
                mTracking = false;
                mDragging = false;
                if (back) {
                    mOnSwipeBack.run();
                }
                break;
        }
    }
}
