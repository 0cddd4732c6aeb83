/*
 * Lays out one horizontal row of media cards, whose count comes from the element's line item
 * count, reading items from the element's data list starting at its data start index. initParams
 * caches the item width and gap, and recomputes them only when the count changes. Each initUI call
 * moves the current children into a persistent pool and rebuilds the row. Pooled views are reused
 * before any new TwoMeidaViewHolder is inflated. Every card's holder is kept as its root view's
 * tag so it can be recovered when the view is reused.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemTwoMediaBinding;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行N个主播列表
 */

public class VerticalMediaNView extends BaseView {
    private LinearLayout mRootLayout;
    /**
     * The pool lives across initUI calls; views not needed in one call stay here for later calls.
     */
    private List<View> mRecycledView = new ArrayList<>();

    private int mItemWidth = 0;
    private int mMarginLeft = 0;
    private int mItemCount = 0;

    public VerticalMediaNView(Context mContext, ViewGroup viewGroup) {
        super(mContext, viewGroup);
    }

    @Override
    public View initView() {
        mRootLayout = new LinearLayout(getContext());
        mRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRootLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
        return mRootLayout;
    }

    /**
     * Splits the screen width into itemCount cards with equal gaps between them. With a width of
     * 1080, a gap of 10 and a count of 3, the result is (1080 - 20) / 3 = 353 after integer
     * division.
     */
    private void initParams(int itemCount) {
        if (mItemCount != itemCount) {
            mItemCount = itemCount;
            mMarginLeft = getContext().getResources().getDimensionPixelSize(R.dimen.template_empty_dynamic_between_in);
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            mItemWidth = (metrics.widthPixels - mMarginLeft * (itemCount - 1)) / itemCount;
        }
    }

    @Override
    public void initUI(ElementModel elementModel) {
        if (elementModel != null && elementModel.getData() != null) {
            initParams(elementModel.getLineItemCountInt());
            List<UserMediaInfo> dataList = (List<UserMediaInfo>) elementModel.getData();

            TwoMeidaViewHolder childHolder;
            View childView;
            // Children are collected before removeAllViewsInLayout so their holders can be reused
            // instead of inflated again.
            for (int i = 0; i < mRootLayout.getChildCount(); i++) {
                mRecycledView.add(mRootLayout.getChildAt(i));
            }
            mRootLayout.removeAllViewsInLayout();

            int allCount = dataList.size();
            // Reads the window from the start index, stopping at the end of the list. With a start
            // of 4, a count of 3 and 6 items, only indices 4 and 5 are shown.
            for (int i = 0; i < mItemCount; i++) {
                if (elementModel.getDataStartIndex() + i >= allCount) {
                    break;
                }
                UserMediaInfo userMediaInfo = dataList.get(elementModel.getDataStartIndex() + i);
                if (mRecycledView.size() > 0) {
                    childView = mRecycledView.remove(0);
                    // Recycled views always carry their holder as the tag set below. Their tag and
                    // time flags stay as they were when the holder was first created.
                    childHolder = (TwoMeidaViewHolder) childView.getTag();
                } else {
                    childHolder = new TwoMeidaViewHolder(TemplateItemTwoMediaBinding.inflate(LayoutInflater.from(getContext()), mRootLayout, false), elementModel.isShowMediaTag(), elementModel.isShowMediaTime());
                    childHolder.mMediaBinding.root.setFactor(1.6f);
                    childHolder.mMediaBinding.getRoot().setTag(childHolder);
                }
                // A reused view can already hold LayoutParams, so they are updated in place. The
                // first card gets no left margin, and every later card gets the cached gap.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) childHolder.mMediaBinding.getRoot().getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                lp.width = mItemWidth;
                lp.leftMargin = i > 0 ? mMarginLeft : 0;
                childHolder.mMediaBinding.getRoot().setLayoutParams(lp);
                mRootLayout.addView(childHolder.mMediaBinding.getRoot());
                childHolder.setData(userMediaInfo);
            }
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public boolean isData(ElementModel elementModel) {
        return elementModel != null && elementModel.getData() != null;
    }

    @Override
    public void onClick(View v) {

    }
}
