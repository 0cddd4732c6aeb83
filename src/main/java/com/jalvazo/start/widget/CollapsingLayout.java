/*
 * Lays out a head view above a bottom view and lets vertical drags slide both upward until only a
 * title-bar-high strip of the head remains, or back down. onInterceptTouchEvent and onTouchEvent
 * share one gesture state: once a mostly vertical drag passes touch slop, the state becomes
 * collapsing or expanding, the finger delta of each move is added to mOffsetY and clamped, and
 * onLayout places both children from that offset. On release, a fling faster than CHANGED_VELOCITY
 * animates to the fully collapsed or expanded end, while slower releases leave the offset where it
 * stopped. Every offset change goes to the listener, which must be set before any drag.
 */
package com.jalvazo.start.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class CollapsingLayout extends ViewGroup {

    /**
     * Fling threshold in pixels per second, since velocity is computed in units of 1000 ms.
     */
    private static final int CHANGED_VELOCITY = 3000;

    /**
     * IDLE lasts until a drag qualifies; the chosen direction state then holds for the rest of the
     * gesture and is reset in finishTouch.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_COLLAPSING = 2;
    private static final int STATE_EXPAND = 3;


    private View mHeadView;
    private View mBottomView;

    /**
     * Largest upward shift, the head height minus the title bar, recomputed on each measure.
     */
    private int mMaxOffset = 0;
    /**
     * Current shift of both children, kept in [-mMaxOffset, 0]; 0 is fully expanded and
     * -mMaxOffset fully collapsed.
     */
    private int mOffsetY = 0;

    private int mState = STATE_IDLE;
    private int mTouchSlop;

    private float mInitialTouchY;
    private float mInitialTouchX;
    private float mLastTouchX;
    private float mLastTouchY;

    private OnOffsetChangedListener mOnOffsetChangedListener;

    protected static final int INVALID_POINTER = -1;
    private int mActivePointerId = INVALID_POINTER;

    private VelocityTracker mVelocityTracker;

    /**
     * Action bar plus status bar height: this much of the head stays visible when collapsed, and
     * the bottom view is this much shorter than the layout.
     */
    private int mTitleBarSize = 0;

    public CollapsingLayout(Context context) {
        super(context);
    }

    public CollapsingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout needs children with these ids; onMeasure and onLayout use both views without
        // null checks.
        mBottomView = findViewById(R.id.rl_bottom);
        mHeadView = findViewById(R.id.rl_head);

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();

        mTitleBarSize = getResources().getDimensionPixelSize(R.dimen.actionBarSize) + getResources().getDimensionPixelSize(R.dimen.status_bar_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        LayoutParams pullRefreshLayoutParams = mHeadView.getLayoutParams();
        // An unspecified height lets the head take its natural height.
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeadView.measure(widthMeasureSpec, childHeightMeasureSpec);

        // The bottom view is exactly the layout height minus the title bar, so when fully
        // collapsed it fills everything below the visible head strip.
        int cacheThemeHeight = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - mTitleBarSize, MeasureSpec.EXACTLY);
        mBottomView.measure(widthMeasureSpec, cacheThemeHeight);

        // Example: a 600 px head with a 200 px title bar gives mMaxOffset 400, so at offset -400
        // the head spans -400 to 200 and the bottom view starts at 200.
        mMaxOffset = mHeadView.getMeasuredHeight() - mTitleBarSize;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int pullRefreshHeight = mHeadView.getMeasuredHeight();
        // Both children move together, and the bottom view always starts right at the head's
        // bottom edge.
        mHeadView.layout(0, mOffsetY, mHeadView.getMeasuredWidth(), pullRefreshHeight + mOffsetY);
        mBottomView.layout(0, pullRefreshHeight + mOffsetY, mBottomView.getMeasuredWidth(), pullRefreshHeight + mOffsetY + mBottomView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        trackVelocity(event);
        switch (event.getActionMasked()) {
            // The state is idle on a press, so this returns false and children still receive the
            // down event.
            case MotionEvent.ACTION_DOWN: {
                mActivePointerId = event.getPointerId(0);
                mLastTouchY = mInitialTouchY = event.getY();
                mLastTouchX = mInitialTouchX = event.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                if (pointerIndex == INVALID_POINTER) return false;
                mLastTouchY = event.getY(pointerIndex);
                mLastTouchX = event.getX(pointerIndex);
                final float diffY = mLastTouchY - mInitialTouchY;
                final float diffX = mLastTouchX - mInitialTouchX;
                // Once a direction is chosen, returning true takes the rest of the gesture from
                // the children and routes it to onTouchEvent.
                if (canCollapsing(diffY, diffX)) {
                    mState = STATE_COLLAPSING;
                } else if (canExpand(event, diffY, diffX)) {
                    mState = STATE_EXPAND;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                // finishTouch resets the state to idle, so a release always returns false.
                finishTouch(pointerIndex);
                maybeRecycleVelocityTracker(event);
                break;
            }
        }
        return mState != STATE_IDLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mActivePointerId = event.getPointerId(0);
                mLastTouchY = mInitialTouchY = event.getY();
                mLastTouchX = mInitialTouchX = event.getX();
                // Claiming the press makes later moves reach this view when no child took it.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                if (pointerIndex == INVALID_POINTER) return false;

                // The delta is measured from the last applied position, not the start; mLastTouchY
                // only advances when a move exceeds 1 px, so smaller moves add up until they do.
                float myDiff = event.getY(pointerIndex) - mLastTouchY;
                final float y = event.getY(pointerIndex);
                final float x = event.getX(pointerIndex);
                final float diffY = y - mInitialTouchY;
                final float diffX = x - mInitialTouchX;

                if (mState == STATE_COLLAPSING || mState == STATE_EXPAND) {
                    if (Math.abs(myDiff) > 1) {
                        mLastTouchY = y;
                        mLastTouchX = x;
                        // Compound assignment to an int truncates toward zero: an offset of -100
                        // plus -3.7 becomes -103.
                        mOffsetY += myDiff;

                        // Clamping keeps the head between fully collapsed (-mMaxOffset) and fully
                        // expanded (0).
                        if (mOffsetY <= -mMaxOffset) {
                            mOffsetY = -mMaxOffset;
                        }

                        if (mOffsetY >= 0) {
                            mOffsetY = 0;
                        }

                        mOnOffsetChangedListener.onOffsetChanged(mOffsetY);
                        requestLayout();
                    }
                } else if (canCollapsing(diffY, diffX)) {
                    mState = STATE_COLLAPSING;
                } else if (canExpand(event, diffY, diffX)) {
                    mState = STATE_EXPAND;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                finishTouch(pointerIndex);
                maybeRecycleVelocityTracker(event);
                break;
            }
        }
        return mState != STATE_IDLE;
    }

    /**
     * Collapse starts only from idle, on an upward drag past touch slop that is more vertical than
     * horizontal, when not already fully collapsed. Example with slop 16: diffY -20 and diffX 5
     * qualifies, while diffY -20 and diffX 25 does not.
     */
    private boolean canCollapsing(float diffY, float diffX) {
        return mState == STATE_IDLE && Math.abs(diffY) > mTouchSlop && diffY < 0 && mOffsetY > -mMaxOffset && Math.abs(diffY) > Math.abs(diffX);
    }

    /**
     * Expand mirrors collapse for downward drags when not fully expanded, and also requires that
     * no view under the finger inside the bottom view can still scroll toward its top, so inner
     * content scrolls first.
     */
    private boolean canExpand(MotionEvent event, float diffY, float diffX) {
        final float x = event.getX();
        final float y = event.getY();

        // canScroll negates dy, so a downward drag asks whether content can scroll up.
        final boolean canscroll = canScroll(mBottomView, false, (int) diffY, (int) x, (int) y);
        return mState == STATE_IDLE && Math.abs(diffY) > mTouchSlop && diffY > 0 && mOffsetY < 0 && Math.abs(diffY) > Math.abs(diffX) && canscroll == false;
    }

    /**
     * Hit-tests x, y in v's coordinates against the children from the last one down, shifts the
     * point into each hit child's coordinates including v's scroll, and recurses; it returns true
     * as soon as a hit descendant can scroll vertically in direction -dy. The starting view itself
     * is not checked because checkV is false.
     */
    protected boolean canScroll(View v, boolean checkV, int dy, int x, int y) {
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft()
                        && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop()
                        && y + scrollY < child.getBottom()
                        && canScroll(child, true, dy, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        return checkV && ViewCompat.canScrollVertically(v, -dy);
    }

    public void setOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mOnOffsetChangedListener = listener;
    }

    /**
     * Only a collapsing or expanding gesture can start the end animation, and only past the speed
     * threshold in either sign, with the target taken from the state; the pointer and state are
     * cleared afterward in every case.
     */
    private void finishTouch(int pointerIndex) {
        final float currentVelocityY;
        if (mState == STATE_COLLAPSING) {
            currentVelocityY = getCurrentYVelocity(pointerIndex);
            if (Math.abs(currentVelocityY) > CHANGED_VELOCITY) {
                playEndAnimation(true);
            }
        } else if (mState == STATE_EXPAND) {
            currentVelocityY = getCurrentYVelocity(pointerIndex);
            if (Math.abs(currentVelocityY) > CHANGED_VELOCITY) {
                playEndAnimation(false);
            }
        }
        mActivePointerId = INVALID_POINTER;
        mState = STATE_IDLE;
    }

    /**
     * Animates mOffsetY to -mMaxOffset or 0 over 268 ms, relaying out and notifying the listener
     * on each frame as a drag does.
     */
    private void playEndAnimation(boolean isCollapsing) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mOffsetY, isCollapsing ? -mMaxOffset : 0);
        valueAnimator.addUpdateListener(animation -> {
            mOffsetY = (int) animation.getAnimatedValue();
            mOnOffsetChangedListener.onOffsetChanged(mOffsetY);
            requestLayout();
        });
        valueAnimator.setDuration(268);
        valueAnimator.start();
    }

    /**
     * DOWN clears the tracker so each gesture measures only its own movement; MOVE adds samples
     * and creates the tracker if the down was missed.
     */
    private void trackVelocity(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                } else {
                    mVelocityTracker.clear();
                }
                mVelocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                }
                mVelocityTracker.addMovement(event);
                break;
        }
    }

    /**
     * Called after finishTouch, so the velocity is read before the tracker is released.
     */
    private void maybeRecycleVelocityTracker(MotionEvent event) {
        if (mVelocityTracker != null && (event.getActionMasked() == MotionEvent.ACTION_CANCEL || event.getActionMasked() == MotionEvent.ACTION_UP)) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Returns the velocity in pixels per second for the active pointer id, or 0 when no tracker
     * exists.
     */
    private float getCurrentYVelocity(int pointerIndex) {
        float currentYVelocity = 0.0f;
        if (mVelocityTracker != null) {
            mVelocityTracker.computeCurrentVelocity(1000);
            currentYVelocity = mVelocityTracker.getYVelocity(mActivePointerId);
        }
        return currentYVelocity;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(int offset);
    }
}
