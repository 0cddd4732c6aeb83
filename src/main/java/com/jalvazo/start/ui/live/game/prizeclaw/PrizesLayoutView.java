/*
 * Lays out a horizontal strip of prize views that scrolls like a conveyor. setData creates the
 * children, repeated calls to update move them, and onLayout places each child at the x kept in
 * its own LayoutParams. A child that leaves the screen is moved to the far end and given the next
 * prize, so the list cycles. Big mode scrolls left to right and the other mode right to left;
 * findNearestPrizeView picks the prize under a hook's center x.
 */
package com.jalvazo.start.ui.live.game.prizeclaw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : the prizes layout view in the prize claw game.
 */

public class PrizesLayoutView extends ViewGroup {

    /**
     * Fraction of the item width within which a prize counts as under the hook.
     */
    private static final float CLUTCH_AREA_FATOR = 0.5f;

    private int mItemWidth;

    private int mItemHeight;

    private int mItemGap;

    private String mMode;

    private List<PrizeItem> mItems = new ArrayList<>();

    /**
     * Pixels each child moves per update call.
     */
    private int mStep = 0;

    /**
     * Index in mItems of the prize most recently given to a view.
     */
    private int mEndIndex = -1;

    private int mLayoutWidth = 0;

    private int mMaxCount = 0;

    private boolean mDataReady = false;

    private int mItemMarginTop = 0;

    public PrizesLayoutView(Context context) {
        this(context, null);
    }

    public PrizesLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrizesLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray arrays = context.obtainStyledAttributes(attrs, R.styleable.PrizesLayout);
        mItemWidth = (int) arrays.getDimension(R.styleable.PrizesLayout_prize_item_width, 0);
        mItemHeight = (int) arrays.getDimension(R.styleable.PrizesLayout_prize_item_height, 0);
        mItemGap = (int) arrays.getDimension(R.styleable.PrizesLayout_prize_item_gap, 0);
        mMode = arrays.getString(R.styleable.PrizesLayout_layout_mode);
        // The step defaults to 1dp in pixels, is rounded, and is clamped to at least 1.
        mStep = Math.round(arrays.getDimension(R.styleable.PrizesLayout_layout_step_distance,
                (int) UIUtil.dip2px(getContext(), 1)));
        if (mStep < 1) {mStep = 1;}
        arrays.recycle();

        mItemMarginTop = isBigMode() ?
                0 : getResources().getDimensionPixelSize(R.dimen.prizeclar_prize_small_margintop);

        mLayoutWidth = getResources().getDisplayMetrics().widthPixels;
        mEndIndex = 0;
        // For example, a 1080px screen with 200px items and 20px gaps gives 1080 / 220 + 1 = 5
        // views spanning 1100px. That overshoots the screen by only 20px, less than an item width,
        // so a sixth view is added, letting one view sit off screen while the screen stays
        // covered.
        mMaxCount = mLayoutWidth / (mItemWidth + mItemGap) + 1;

        int prizewidth = mMaxCount * (mItemWidth + mItemGap);
        if (prizewidth - mLayoutWidth < mItemWidth) {
            mMaxCount++;
        }


    }

    private boolean isBigMode() {
        return TextUtils.equals("big", mMode);
    }

    public void setData(List<PrizeItem> datas) {
        mDataReady = false;
        removeAllViews();
        mItems.clear();
        // A list shorter than the view count is appended to itself once, so 3 prizes become 6
        // entries in the order 0,1,2,0,1,2.
        mItems.addAll(datas);
        if (mItems.size() < mMaxCount) {
            mItems.addAll(datas);
        }
        initViews();
    }

    private void initViews() {
        for (int i = 0; i < mMaxCount; i++) {
            PrizeItemView rootView = (PrizeItemView) View.inflate(getContext(),
                    R.layout.game_prizeclaw_prizeitem, null);
            rootView.setMode(isBigMode());
            rootView.setAlpha(isBigMode() ? 1f : 0.5f);
            LayoutParams layoutParams = new LayoutParams(mItemWidth, mItemHeight);
            if (isBigMode()) {
                // Big mode starts at the right edge and puts each following view one slot further
                // left; the other mode starts at x 0 and goes right.
                layoutParams.x = mLayoutWidth - mItemWidth - (mItemWidth + mItemGap) * i;
            } else {
                layoutParams.x = (mItemWidth + mItemGap) * i;
            }

            addView(rootView, layoutParams);
            // The index advances before it is used, so the first view shows the entry after the
            // current mEndIndex.
            calculateNextIndex();
            updateViewData(rootView, mEndIndex);
        }
        mDataReady = true;
        requestLayout();
    }

    private void calculateNextIndex() {
        mEndIndex = (mEndIndex + 1) % mItems.size();
    }

    private void updateViewData(PrizeItemView view, int index) {
        PrizeItem item = mItems.get(index);

        if (isBigMode()) {
            view.showIcon(true);
        }
        // Prizes with odds of 1000 or more get the 0xff00ff9e text color; all others get white.
        int colorId = (item.odds >= 1000) ? 0xff00ff9e : Color.WHITE;
        view.setTextColor(colorId);

        view.setData(item);
    }

    /**
     * Moves the children one step, recycles a child that has passed the exit edge, and requests
     * layout. It does nothing until initViews has finished.
     */
    public void update() {
        if (mDataReady) {
            int childCount = getChildCount();
            int edgeX = 0;
            View reuseView = null;
            boolean revertMode = isBigMode();

            edgeX = revertMode ? mLayoutWidth : 0;
            if (revertMode) {
                for (int i = 0; i < childCount; i++) {
                    View view = getChildAt(i);
                    LayoutParams lp = (LayoutParams) view.getLayoutParams();
                    // A child at or past the right edge is held for reuse and not moved, while
                    // edgeX ends as the smallest x, the leftmost child.
                    if (lp.x >= mLayoutWidth) {
                        reuseView = view;
                    } else {
                        lp.x += mStep;
                    }
                    if (lp.x < edgeX) {
                        edgeX = lp.x;
                    }
                }
            } else {
                for (int i = 0; i < childCount; i++) {
                    View view = getChildAt(i);
                    LayoutParams lp = (LayoutParams) view.getLayoutParams();
                    // A child wholly past the left edge is held for reuse, and edgeX ends as the
                    // largest x; with 200px items, a child at x -201 is reused.
                    if (lp.x < -mItemWidth) {
                        reuseView = view;
                    } else {
                        lp.x -= mStep;
                    }
                    if (lp.x > edgeX) {
                        edgeX = lp.x;
                    }
                }
            }

            if (reuseView != null) {
                LayoutParams rLp = (LayoutParams) reuseView.getLayoutParams();
                // With 200px items and 20px gaps, if the rightmost child is at 1099 the reused
                // view moves to 1319 and gets the next prize. Only the last matching child is
                // recycled per call.
                rLp.x = revertMode ? (edgeX - mItemWidth - mItemGap) : (edgeX + mItemWidth + mItemGap);
                calculateNextIndex();
                updateViewData((PrizeItemView) reuseView, mEndIndex);
            }

            requestLayout();
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each child is measured to exactly the item size set in initViews.
            child.measure(
                    MeasureSpec.makeMeasureSpec(child.getLayoutParams().width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(child.getLayoutParams().height, MeasureSpec.EXACTLY));
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            view.layout(lp.x, mItemMarginTop, lp.x + mItemWidth, mItemMarginTop + mItemHeight);
        }
    }

    private class LayoutParams extends ViewGroup.LayoutParams {

        public int x;

        public LayoutParams(int width, int height) {
            super(width, height);

        }
    }

    /**
     * Returns the child whose center is closest to hookCenterX, but only if that distance is under
     * half the item width. With 200px items, a child at x 300 has its center at 400, so a hook at
     * 450 catches it and a hook at 500 does not.
     */
    public PrizeItemView findNearestPrizeView(int hookCenterX) {
        View nearestPrizeView = null;
        int maxCatchDistance = (int) (CLUTCH_AREA_FATOR * mItemWidth);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            nearestPrizeView = compareNearestPrizeView(nearestPrizeView, view, hookCenterX);
        }

        PrizeItemView prizeView = null;
        if (nearestPrizeView != null) {
            int dis = getCenterPointDistance(nearestPrizeView, hookCenterX);
            if (dis < maxCatchDistance) {
                prizeView = (PrizeItemView) nearestPrizeView;
            }
        }
        return prizeView;
    }

    private View compareNearestPrizeView(View currentNearestView, View compareView,
            int hookCenterX) {
        if (currentNearestView == null) {
            return compareView;
        } else if (compareView == null) {
            return currentNearestView;
        }

        int nearestDis = getCenterPointDistance(currentNearestView, hookCenterX);
        int currentDis = getCenterPointDistance(compareView, hookCenterX);

        // The current view is kept only when it is strictly closer; equal distances return null,
        // so the next compared view becomes the candidate.
        if (nearestDis <= currentDis) {
            return (currentDis > nearestDis) ? currentNearestView : null;
        } else {
            return compareView;
        }
    }

    private int getCenterPointDistance(View view, int hookCenterX) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        return Math.abs(lp.x + mItemWidth / 2 - hookCenterX);
    }
}
