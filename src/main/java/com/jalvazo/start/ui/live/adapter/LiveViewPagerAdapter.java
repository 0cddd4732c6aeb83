/*
 * Supplies a ViewPager with a fixed two-page list: an empty placeholder Fragment at position 0 and
 * a LiveViewFragment at position 1, built from the push flag given to the constructor. getCount
 * reports that list's size, getItem serves pages from it, and getLiveViewFragment lets callers
 * reach the live page directly.
 */
package com.jalvazo.start.ui.live.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.jalvazo.start.ui.home.adapter.FragmentPagerAdapter;
import com.jalvazo.start.ui.live.LiveViewFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private ViewPager mViewPager;
    private boolean mIsPush;

    public LiveViewPagerAdapter(FragmentManager fm, boolean isPush, ViewPager viewPager) {
        super(fm);
        mFragmentList = new ArrayList<>();
        mIsPush = isPush;
        mViewPager = viewPager;
        // The blank page goes in first, so the live page sits at index 1.
        mFragmentList.add(new Fragment());
        mFragmentList.add(LiveViewFragment.newInstance(mIsPush));
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside 0..size-1 yields a fresh blank Fragment instead of throwing.
        return position >= 0 && position < mFragmentList.size() ? mFragmentList.get(position) : new Fragment();
    }

    /**
     * 获得观看直播的Fragment
     */
    public LiveViewFragment getLiveViewFragment() {
        LiveViewFragment liveViewFragment = null;
        // Returns the first LiveViewFragment in list order, or null if none; with the
        // constructor's list that is the page at index 1.
        for (Fragment fragment : mFragmentList) {
            if (fragment instanceof LiveViewFragment) {
                liveViewFragment = (LiveViewFragment) fragment;
                break;
            }
        }
        return liveViewFragment;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
