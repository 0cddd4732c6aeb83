package com.jalvazo.start.widget.helper;

import android.widget.AbsListView;
import android.widget.ListView;

import com.jalvazo.start.widget.LoadMoreFooterView;

/**
 * ListView 滑动到底部自动加载更多. A LoadMoreFooterView is added as the list's footer. After the
 * caller reports a page with onLoadCompleted(true), reaching the last row calls onLoadMore once;
 * the next onLoadCompleted or onLoadError allows another call. The helper takes the list's
 * scroll listener and passes every scroll event on to the optional one given.
 */
public class ListviewLoadMoreHelper implements AbsListView.OnScrollListener, LoadMoreFooterView.OnRetryLoadListener {

    public interface ILoadMoreListListener {
        void onLoadMore();
    }

    private final ILoadMoreListListener mLoadMoreListener;
    private final AbsListView.OnScrollListener mOnScrollListener;
    private final LoadMoreFooterView mFooterView;
    private boolean mHasMore = false;
    private boolean mIsLoading = false;

    public ListviewLoadMoreHelper(ListView listView, ILoadMoreListListener listener) {
        this(listView, listener, null);
    }

    public ListviewLoadMoreHelper(ListView listView, ILoadMoreListListener listener, AbsListView.OnScrollListener onScrollListener) {
        mLoadMoreListener = listener;
        mOnScrollListener = onScrollListener;
        mFooterView = LoadMoreFooterView.getLoadMoreFooterView(listView.getContext());
        mFooterView.setOnRetryLoadListener(this);
        // Not selectable, so a tap on it never reaches the list's item click listener.
        listView.addFooterView(mFooterView, null, false);
        listView.setOnScrollListener(this);
    }

    /**
     * Colours as ARGB values, not resource ids.
     */
    public void setStyle(int textColor, int bgColor) {
        mFooterView.setStyle(textColor, bgColor);
    }

    /**
     * Reports the page that just arrived, whether it came from a refresh or from onLoadMore.
     */
    public void onLoadCompleted(boolean hasNext) {
        mIsLoading = false;
        mHasMore = hasNext;
        if (hasNext) {
            mFooterView.showLoading();
        } else {
            mFooterView.showEnd();
        }
    }

    /**
     * Scrolling stops loading; the footer offers a retry instead, which calls onLoadMore again.
     */
    public void onLoadError() {
        mIsLoading = false;
        mHasMore = false;
        mFooterView.showError();
    }

    @Override
    public void onRetryLoad() {
        loadMore();
    }

    private void loadMore() {
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        mFooterView.showLoading();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The footer is the last row, so it coming into view means the bottom was reached.
        if (mHasMore && !mIsLoading && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }
}
