package com.jalvazo.start.widget.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 弹幕: lines of text that enter at the right and move to the left across the view, in as many
 * rows as fit. A line waits until a row has room; lines added with priority go before the waiting
 * ones.
 */
public class DanmakuView extends View {
    /** Pixels per frame. */
    private final float mSpeed;
    private final float mGap;
    private final LinkedList<DanmakuItem> mWaiting = new LinkedList<>();
    private final List<DanmakuItem> mShowing = new ArrayList<>();

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpeed = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
    }

    public void addDanmu(DanmakuItem item, boolean priority) {
        if (priority) {
            mWaiting.addFirst(item);
        } else {
            mWaiting.addLast(item);
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator<DanmakuItem> it = mShowing.iterator();
        while (it.hasNext()) {
            DanmakuItem item = it.next();
            item.x -= mSpeed;
            if (item.x + item.getWidth() < 0) {
                it.remove();
            } else {
                item.draw(canvas);
            }
        }
        while (!mWaiting.isEmpty() && placeInFreeRow(mWaiting.peekFirst())) {
            mShowing.add(mWaiting.removeFirst());
        }
        if (!mShowing.isEmpty() || !mWaiting.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * A row is free when every line in it has moved wholly into view, with a gap after it.
     */
    private boolean placeInFreeRow(DanmakuItem item) {
        int rowHeight = item.getHeight();
        for (int top = getPaddingTop(); top + rowHeight <= getHeight() - getPaddingBottom(); top += rowHeight) {
            boolean free = true;
            for (DanmakuItem shown : mShowing) {
                if (shown.y < top + rowHeight && shown.y + shown.getHeight() > top
                        && shown.x + shown.getWidth() + mGap > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                item.x = getWidth();
                item.y = top;
                return true;
            }
        }
        return false;
    }
}
