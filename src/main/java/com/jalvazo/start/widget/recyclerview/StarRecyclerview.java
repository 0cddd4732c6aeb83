/*
 * Works with StarRecyclerviewAdapter, which holds the caller's adapter and the footer. The scroll
 * listener compares the last visible position with the wrapper's count, footer included, and
 * guards with mIsLoading and mHasMore. onLoadCompleted and onLoadError pass each answer on to the
 * wrapper. setLayoutManager makes the footer take a full row in either grid type.
 */
package com.jalvazo.start.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * RecyclerView with a "load more" footer: the adapter set is wrapped in a StarRecyclerviewAdapter,
 * and scrolling to the last row asks the OnLoadMoreListener for the next page, once, until
 * onLoadCompleted or onLoadError answers. After onLoadCompleted(false) it asks no more; after
 * onLoadError a tap on the footer asks again.
 */
public class StarRecyclerview extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final StarRecyclerviewAdapter mWrapAdapter;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mIsLoading = false;
    /**
     * Starts true, so the first scroll to the end asks for a page before any onLoadCompleted.
     */
    private boolean mHasMore = true;

    public StarRecyclerview(Context context) {
        this(context, null);
    }

    public StarRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mWrapAdapter = new StarRecyclerviewAdapter(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mOnLoadMoreListener != null && !mIsLoading && mHasMore
                        && mWrapAdapter.getItemCount() > 0
                        && getLastVisiblePosition() >= mWrapAdapter.getItemCount() - 1) {
                    // Set before the call so scroll events during loading do not ask again.
                    mIsLoading = true;
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter.setAdapter(adapter);
        // The RecyclerView always holds the wrapper; a new adapter only replaces what it wraps.
        super.setAdapter(mWrapAdapter);
    }

    /**
     * The footer spans a whole row of a grid.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof StaggeredGridLayoutManager) {
            mWrapAdapter.setFooterStaggered();
        } else if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Wraps the lookup the manager had at this call, so other rows keep their
                    // spans; a lookup set later replaces this one.
                    return mWrapAdapter.isFooterView(position) ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    private int getLastVisiblePosition() {
        LayoutManager layout = getLayoutManager();
        if (layout instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        }
        if (layout instanceof StaggeredGridLayoutManager) {
            int last = -1;
            // A staggered grid gives one last position per span, and the largest is taken. Other
            // managers give -1, which never passes the check because the count must be above zero.
            for (int position : ((StaggeredGridLayoutManager) layout).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void onLoadCompleted(boolean hasMore) {
        mIsLoading = false;
        mHasMore = hasMore;
        mWrapAdapter.onLoadCompleted(hasMore);
    }

    /**
     * Scrolling asks no more until the footer is tapped.
     */
    public void onLoadError() {
        // A tap on the footer calls the listener straight away; onLoadCompleted then clears
        // mIsLoading and lets scrolling ask again.
        mWrapAdapter.onLoadError(() -> {
            if (mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMore();
            }
        });
    }

    public void setStyle(int textColor, int bgColor) {
        mWrapAdapter.setStyle(textColor, bgColor);
    }
}
