/*
 * Wraps a data adapter and adds one load-more footer row after its items. Positions below the
 * wrapped count pass straight to the wrapped adapter for view type, creation and binding. The
 * position equal to that count is the footer, served by a single holder built in the constructor.
 * A data observer registered in setAdapter shows the footer only while the wrapped adapter has
 * items, then refreshes the whole list. The load methods switch the footer between loading, end
 * and error states.
 */
package com.jalvazo.start.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.LoadMoreFooterView;

public class StarRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type reserved for the footer; the wrapped adapter must not return this value from its
     * own getItemViewType.
     */
    private static final int ITEM_TYPE_BOTTOM = 10086;

    private RecyclerView.Adapter mAdapter;
    private Context mContext;

    // 默认没有脚布局
    private boolean mHasFooterView = false;
    /**
     * Built once. onCreateViewHolder returns this same holder whenever the footer type is asked
     * for, so state set through onLoadCompleted, onLoadError and setStyle is kept.
     */
    private FooterViewHolder mFooterViewHolder;

    public StarRecyclerviewAdapter(Context context) {
        mContext = context;
        mFooterViewHolder = new FooterViewHolder(LoadMoreFooterView.getLoadMoreFooterView(mContext));
    }

    /**
     * 设置被包装的数据Adapter
     * @param adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The footer flag is not recomputed here; it changes only when the wrapped adapter sends a
        // notification.
        mAdapter = adapter;
        // 监听数据集合的改变
        if (mAdapter != null) {
            // Range notifications from the wrapped adapter are handled as full changes, so they
            // reach this adapter and update the footer flag.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // 数据被改变时 设置Footer 是否可见
                    if (mAdapter.getItemCount() > 0) {
                        mHasFooterView = true;
                    } else {
                        mHasFooterView = false;
                    }
                    // Refreshes this adapter as a whole, because showing or hiding the footer
                    // changes the item count by one.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    onChanged();
                }
            });
        }
    }

    // StaggeredGridLayoutManager使用
    public void setFooterStaggered() {
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full span stretches the footer across every column of a staggered grid instead of one
        // cell. Call this when that layout manager is used, since the holder keeps whatever params
        // it was given.
        layoutParams.setFullSpan(true);
        mFooterViewHolder.itemView.setLayoutParams(layoutParams);
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 如果是脚布局
        return viewType == ITEM_TYPE_BOTTOM ? mFooterViewHolder : mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data rows bind with an unchanged position, since the footer only follows them and never
        // shifts their indices.
        if (getItemViewType(position) != ITEM_TYPE_BOTTOM) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    /**
     * 根据item的类型来判断使用哪个条目类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentItemCount();
        // Example: with 5 wrapped items and the footer on, the count is 6 and position 5 gets
        // ITEM_TYPE_BOTTOM. With the footer off, every position goes to the wrapped adapter.
        return mHasFooterView && position >= dataItemCount ? ITEM_TYPE_BOTTOM : mAdapter.getItemViewType(position);
    }

    private int getContentItemCount() {
        // A null adapter counts as empty, so getItemCount is then just 0 plus the footer flag.
        return mAdapter != null ? mAdapter.getItemCount() : 0;
    }

    @Override
    public int getItemCount() {
        return getContentItemCount() + (mHasFooterView ? 1 : 0);
    }

    public void onLoadCompleted(boolean hasMoreData) {
        if (hasMoreData) {
            // With more data the footer stays in its loading state; otherwise it shows the end
            // state.
            mFooterViewHolder.moreFooterView.showLoading();
        } else {
            mFooterViewHolder.moreFooterView.showEnd();
        }
    }

    public void onLoadError(LoadMoreFooterView.OnRetryLoadListener listener) {
        // The retry listener is set before the error state is shown.
        mFooterViewHolder.moreFooterView.setOnRetryLoadListener(listener);
        mFooterViewHolder.moreFooterView.showError();
    }

    public void setStyle(int textColor, int bgColor) {
        mFooterViewHolder.moreFooterView.setStyle(textColor, bgColor);
    }

    /**
     * Uses the same test as getItemViewType, so callers can tell the footer row from data rows.
     */
    public boolean isFooterView(int position) {
        int dataItemCount = getContentItemCount();
        return mHasFooterView && position >= dataItemCount;
    }

    /**
     * FooterView的ViewHolder
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private LoadMoreFooterView moreFooterView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // The cast requires the item view to be a LoadMoreFooterView; the outer constructor
            // passes the one from getLoadMoreFooterView. Default text and background colors are
            // applied here, and setStyle can replace them later.
            moreFooterView = (LoadMoreFooterView) itemView;
            moreFooterView.setStyle(itemView.getResources().getColor(R.color.text_black_default), itemView.getResources().getColor(R.color.color_f2));
        }
    }
}
