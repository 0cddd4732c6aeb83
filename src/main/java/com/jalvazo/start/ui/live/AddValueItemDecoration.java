/*
 * Item decoration that adds the same space above and below every grid item, with no side spacing.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.thinkdit.lib.util.UIUtil;

/**
 * 增值服务网格的间距：每项上下留 8dp。
 */
public class AddValueItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public AddValueItemDecoration(Context context) {
        mSpace = (int) UIUtil.dip2px(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both the top and bottom of each item get 8dp, so two items stacked vertically end up
        // 16dp apart.
        outRect.set(0, mSpace, 0, mSpace);
    }
}
