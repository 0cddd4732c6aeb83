/*
 * Shows a gift list in portrait as swipeable pages of four-column grids, with a page indicator
 * below. addViewIntoParent must run before setData or setSelectGift, because both use the
 * ViewPager and indicator it creates. setData splits the list into pages of eight, and GiftAdapter
 * builds each page on demand as a GridView with its own GiftPortListAdapter, sending item clicks
 * to the listener given at construction. The selected gift is kept in mSelectGift, so pages built
 * later pick it up, while setSelectGift pushes it into pages that already exist.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.adapter.GiftPortListAdapter;
import com.jalvazo.start.ui.live.model.Gift;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftPortLayout {
    /**
     * Eight gifts per page fill two rows of the four-column grid, matching the pager height of two
     * item heights.
     */
    private static final int CHILD_COUNT = 8;
    private Context mContext;
    private ViewPager mViewPager;
    private SmartTabLayout mSmartTabLayout;
    private GiftAdapter mGiftAdapter;
    private List<List<Gift>> mDataList = new ArrayList<>();
    /**
     * Returned by GiftAdapter.getCount; it is recomputed by every setData call.
     */
    private int mPageCount = 0;
    private Gift mSelectGift;
    private GiftItemHelper.OnGiftItemClickListener mOnGiftItemClickListener;
    /**
     * The adapter of the grid last clicked; it stays null until the first click.
     */
    private GiftPortListAdapter mGiftPortListAdapter;

    public GiftPortLayout(Context context, GiftItemHelper.OnGiftItemClickListener onGiftItemClickListener) {
        mContext = context;
        mOnGiftItemClickListener = onGiftItemClickListener;
    }

    public void addViewIntoParent(ViewGroup parent) {
        mViewPager = new ViewPager(mContext);
        mGiftAdapter = new GiftAdapter();
        mViewPager.setAdapter(mGiftAdapter);
        int height = parent.getResources().getDimensionPixelSize(R.dimen.gift_item_height);
        // The height is fixed at two item rows, so each page shows at most two rows of gifts.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height * 2);
        parent.addView(mViewPager, lp);

        mSmartTabLayout = (SmartTabLayout) View.inflate(mContext, R.layout.layout_gift_port_page_indicator, null);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        indicatorLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLp.bottomMargin = (int) UIUtil.dip2px(mContext, 1);
        parent.addView(mSmartTabLayout, indicatorLp);
    }

    /**
     * Pages are the ceiling of size over eight: 19 gifts give 19/8 = 2 plus 1 for the remainder of
     * 3, so 3 pages covering [0,8), [8,16) and [16,19).
     */
    public void setData(List<Gift> gifts) {
        // The current page is remembered before the rebuild and restored only if it still exists;
        // for example page 2 is kept with 3 pages but not with 2.
        int page = mViewPager.getCurrentItem();
        mDataList.clear();
        mPageCount = 0;
        if (null != gifts && gifts.size() > 0) {
            mPageCount = gifts.size() / CHILD_COUNT;
            if (gifts.size() % CHILD_COUNT > 0) {
                mPageCount += 1;
            }

            for (int i = 0; i < mPageCount; i++) {
                int start = i * CHILD_COUNT;
                int end = start + CHILD_COUNT;
                if (end > gifts.size()) {
                    end = gifts.size();
                }
                // Each page is a subList view over the passed list, not a copy of it.
                mDataList.add(gifts.subList(start, end));
            }
        }
        // By default a PagerAdapter reports existing pages as unchanged, so notifyDataSetChanged
        // alone would keep the old grids; detaching and reattaching the adapter forces every page
        // to be rebuilt from the new mDataList.
        mViewPager.setAdapter(null);
        mViewPager.removeAllViews();
        mViewPager.setAdapter(mGiftAdapter);
        mGiftAdapter.notifyDataSetChanged();
        // The indicator is hidden for exactly one page; otherwise, including zero pages, it is
        // shown and bound to the pager.
        if (mPageCount == 1) {
            mSmartTabLayout.setVisibility(View.GONE);
        } else {
            mSmartTabLayout.setVisibility(View.VISIBLE);
            mSmartTabLayout.setViewPager(mViewPager);
        }
        if (page >= 0 && page < mPageCount) {
            mViewPager.setCurrentItem(page);
        }
    }

    private List<Gift> getGifts(int position) {
        return mDataList.get(position);
    }

    public void setSelectGift(Gift selectGift) {
        mSelectGift = selectGift;
        // Only pages the pager has already instantiated are its children, and each child is
        // assumed to be a GridView created by instantiateItem.
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            GridView gridView = (GridView) mViewPager.getChildAt(i);
            if (null != gridView) {
                GiftPortListAdapter portListAdapter = (GiftPortListAdapter) gridView.getAdapter();
                portListAdapter.setSelectGift(mSelectGift);
            }
        }
    }

    /**
     * Refreshes only the page whose item was last clicked, and does nothing before the first
     * click.
     */
    public void notifyDatasetChanged() {
        if (null != mGiftPortListAdapter) {
            mGiftPortListAdapter.notifyDataSetChanged();
        }
    }

    private class GiftAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(4);
            gridView.setOnItemClickListener(this);

            GiftPortListAdapter listAdapter = new GiftPortListAdapter(mContext);
            gridView.setAdapter(listAdapter);
            listAdapter.setData(getGifts(position));
            listAdapter.setSelectGift(mSelectGift);
            container.addView(gridView);

            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            mGiftPortListAdapter = (GiftPortListAdapter) adapterView.getAdapter();
            mOnGiftItemClickListener.onGiftItemClick(mGiftPortListAdapter.getItem(position), position);
        }
    }
}
