/*
 * Sets side padding to a third of the width so the current page fills the middle third, while its
 * neighbours stay drawn in the padding. A GestureDetector sees every touch before normal dispatch.
 * On a single tap, onTap picks the previous, next or current page by the band the tap fell in,
 * scrolls there and tells the listener.
 */
package com.jalvazo.start.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 画廊: a ViewPager whose page takes the middle third, with its neighbours showing at the sides.
 * Tapping a neighbour brings it to the middle; any tapped page is reported to the
 * OnGalleryPageSelectListener.
 */
public class XGallery extends ViewPager {

    public interface OnGalleryPageSelectListener {
        void onGalleryPageSelected(int position);
    }

    private OnGalleryPageSelectListener mOnGalleryPageSelectListener;
    private final GestureDetector mTapDetector;

    public XGallery(Context context) {
        this(context, null);
    }

    public XGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        // Keeps two pages alive on each side so the visible neighbours exist.
        setOffscreenPageLimit(2);
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX());
                return true;
            }
        });
    }

    public void setOnGalleryPageSelectListener(OnGalleryPageSelectListener listener) {
        mOnGalleryPageSelectListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // E.g. a width of 900 gives 300 px of padding on each side, a 300 px page and a 30 px gap
        // between pages.
        int side = w / 3;
        setPadding(side, 0, side, 0);
        setPageMargin(side / 10);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is fed before super, so taps are seen even when a page consumes the event;
        // its result is ignored.
        mTapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void onTap(float x) {
        if (getAdapter() == null) {
            return;
        }
        int position = getCurrentItem();
        if (x < getPaddingLeft()) {
            position--;
        } else if (x > getWidth() - getPaddingRight()) {
            position++;
        }
        // There is no page before the first or after the last, so the tap is dropped and the
        // listener is not called.
        if (position < 0 || position >= getAdapter().getCount()) {
            return;
        }
        setCurrentItem(position, true);
        if (mOnGalleryPageSelectListener != null) {
            mOnGalleryPageSelectListener.onGalleryPageSelected(position);
        }
    }
}
