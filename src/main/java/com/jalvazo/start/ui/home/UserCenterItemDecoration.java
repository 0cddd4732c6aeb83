/*
 * Draws 1px grid lines for the user-center function grid: getItemOffsets reserves space to the
 * right of and below each cell, and onDraw paints into that space with one shared Paint. Both rely
 * on isLastColumn, which works from the adapter position and the GridLayoutManager span count.
 */
package com.jalvazo.start.ui.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvazo.start.R;

/**
 * 个人中心功能宫格的分隔线：每格右侧和底部各一条 1px 线，每行最后一格不画右侧线。
 */
public class UserCenterItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mDividerSize = 1;

    public UserCenterItemDecoration(Context context) {
        mPaint.setColor(context.getResources().getColor(R.color.color_f2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLastColumn(parent, view) ? 0 : mDividerSize, mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs one pixel past the right edge so it also fills the corner where
            // it meets the right line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mDividerSize, child.getBottom() + mDividerSize, mPaint);
            if (!isLastColumn(parent, child)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom(), mPaint);
            }
        }
    }

    private boolean isLastColumn(RecyclerView parent, View view) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // Example with 3 spans: positions 2, 5 and 8 give (p+1)%3 == 0 and count as last column;
        // with a non-grid layout spanCount is 1, so every item counts as last and gets no right
        // line.
        return (parent.getChildAdapterPosition(view) + 1) % spanCount == 0;
    }
}
