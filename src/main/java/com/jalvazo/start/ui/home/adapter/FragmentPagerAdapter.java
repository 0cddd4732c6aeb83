/*
 * instantiateItem and destroyItem only queue add, attach or detach on one shared transaction, and
 * finishUpdate commits and runs it, so each begin, instantiate, destroy and finish cycle of the
 * ViewPager becomes a single fragment transaction. mCurrentPrimaryItem records the page
 * setPrimaryItem last made visible.
 */
package com.jalvazo.start.ui.home.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager 的页面适配器，页面是 android.app.Fragment（框架 Fragment，非 support 库）。
 * 每页的 Fragment 只创建一次，翻走时 detach、回来时 attach；tag 由 ViewPager id 和位置组成。
 * 当前页 menuVisibility / userVisibleHint 为 true，其余为 false。
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * Open transaction shared across calls within one update; null between updates and created
     * lazily by the first instantiate or destroy.
     */
    private FragmentTransaction mCurTransaction = null;
    private Fragment mCurrentPrimaryItem = null;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Example: container id 42 and position 3 give android:switcher:42:3; the same tag finds
        // the fragment again after a detach or a restore, so getItem runs only when no fragment
        // carries it.
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment, name);
        }
        // A newly added or reattached page starts hidden unless it is already the current page, so
        // only setPrimaryItem turns visibility on.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detach removes the fragment's view but keeps it in the manager, so instantiateItem can
        // reattach it by tag.
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitAllowingStateLoss lets the commit proceed even after state has been saved;
            // executePendingTransactions then runs it at once, so the fragments' views exist when
            // finishUpdate returns.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches a page view to its fragment by identity of the fragment's root view; a detached
        // fragment has no view, so it never matches.
        return ((Fragment) object).getView() == view;
    }
}
