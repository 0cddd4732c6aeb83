/*
 * FrameLayout that slides its first child left at a constant 30 dp per second until the child's
 * right edge meets its own, then tells the listener. startScroll reads measured and laid-out
 * widths, so it needs a child and a completed layout; stopScroll cancels the current run.
 */
package com.jalvazo.start.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MarqueeLayout extends FrameLayout {
    private static final int MARQUEE_DP_PER_SECOND = 30;

    /**
     * Scroll speed in pixels, 30 dp times the screen density.
     */
    private final float mPixelsPerSecond;
    private ObjectAnimator mMarqueeAnimator;
    private OnScrollEndListener mOnScrollEndListener;

    public interface OnScrollEndListener {
        void onChildScrollEnd();
    }

    public MarqueeLayout(Context context) {
        this(context, null);
    }

    public MarqueeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final float density = getResources().getDisplayMetrics().density;
        mPixelsPerSecond = MARQUEE_DP_PER_SECOND * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnScrollEndListener(OnScrollEndListener l) {
        mOnScrollEndListener = l;
    }

    public void startScroll() {
        final View child = getChildAt(0);
        int childWidth = child.getMeasuredWidth();
        // 如果 child 宽度并没有超过当前 view， 那么直接回调  onChildScrollEnd
        if (childWidth <= getWidth()) {
            if (mOnScrollEndListener != null) {
                mOnScrollEndListener.onChildScrollEnd();
            }
            return;
        }

        // Example: a 500 px child in a 300 px layout at density 2 moves 200 px at 60 px/s, so the
        // duration is 3333 ms.
        float moveDistance = childWidth - getWidth();
        if (mMarqueeAnimator != null) {
            // Listeners are removed first because cancel also ends the animator, which would
            // otherwise fire the old end callback and report a scroll that did not finish.
            mMarqueeAnimator.removeAllListeners();
            mMarqueeAnimator.cancel();
        }
        // The translation restarts from 0, so a repeated call jumps the child back to its start.
        mMarqueeAnimator = ObjectAnimator.ofFloat(child, "translationX", 0, -moveDistance);
        int duration = (int) ((moveDistance / mPixelsPerSecond) * 1000);
        mMarqueeAnimator.setDuration(duration);
        mMarqueeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnScrollEndListener != null) {
                    mOnScrollEndListener.onChildScrollEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mMarqueeAnimator.start();
    }

    public void stopScroll() {
        if (mMarqueeAnimator != null) {
            mMarqueeAnimator.cancel();
            mMarqueeAnimator = null;
        }
    }
}
