/*
 * Installs PullDownRefreshHeaderView as both the header and a UI handler, then sorts each touch
 * gesture by its first clear direction. A down event clears the direction. Each move is measured
 * from the down point until one axis passes the paging touch slop and is larger than the other. Up
 * or cancel clears the direction again. A gesture marked horizontal bypasses the parent's pull
 * handling, so sideways swipes do not pull the header, while vertical or undecided gestures pull
 * as usual.
 */
package com.jalvazo.start.widget.pull;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 克服滑动冲突, 横向滑动时不触发下拉刷新
 *
 */
public class PullClassicFrameLayout extends PtrFrameLayout {

	private PullDownRefreshHeaderView mPtrClassicHeader;

	public PullClassicFrameLayout(Context context) {
		super(context);
		initViews();
	}

	public PullClassicFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public PullClassicFrameLayout(Context context, AttributeSet attrs,
								  int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		mPtrClassicHeader = new PullDownRefreshHeaderView(getContext());
		setHeaderView(mPtrClassicHeader);
		addPtrUIHandler(mPtrClassicHeader);

		// The paging touch slop is the distance a drag must pass on one axis before its direction
		// is fixed.
		ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
		mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(viewConfiguration);
		mTouchDirection = DIRECTION_NORMAL;
	}

	private static final int DIRECTION_NORMAL = 0;
	private static final int DIRECTION_HORIZONTAL = 1;
	private static final int DIRECTION_VERTICAL = 2;

	private float mStartMotionX;
	private float mStartMotionY;
	private int mTouchDirection;
	private int mTouchSlop;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float x;
		float y;
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mStartMotionY = ev.getY();
				mStartMotionX = ev.getX();
				mTouchDirection = DIRECTION_NORMAL;
				break;

			case MotionEvent.ACTION_MOVE:
				if (mTouchDirection == DIRECTION_NORMAL) {
					y = ev.getY();
					x = ev.getX();
					float xDiff = Math.abs(x - mStartMotionX);
					float yDiff = Math.abs(y - mStartMotionY);
					// Equal deltas decide nothing, and neither does a larger delta still within
					// the slop, so the next move is checked again. Example: with a 16 px slop, a
					// move of 20 px across and 5 px down marks the gesture horizontal.
					if (xDiff != yDiff) {
						if (xDiff > mTouchSlop && xDiff > yDiff) {
							mTouchDirection = DIRECTION_HORIZONTAL;
						} else if (yDiff > mTouchSlop && yDiff > xDiff) {
							mTouchDirection = DIRECTION_VERTICAL;
						}
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				mTouchDirection = DIRECTION_NORMAL;
				break;
		}

		// Until up or cancel, the rest of a horizontal gesture goes through
		// dispatchTouchEventSupper instead of the pull-handling override.
		if (mTouchDirection == DIRECTION_HORIZONTAL) {
			return dispatchTouchEventSupper(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

}
