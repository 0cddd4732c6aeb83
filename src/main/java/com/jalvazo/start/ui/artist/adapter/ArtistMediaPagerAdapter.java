/*
 * Pager adapter whose pages are ArtistMediaListFragment instances for one user; the page count and
 * titles come from the titles array. setPrimaryItem keeps the fragment currently shown, so
 * getCurrentFragment returns null until the pager first calls it.
 */
package com.jalvazo.start.ui.artist.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

import com.jalvazo.start.ui.artist.ArtistMediaListFragment;
import com.jalvazo.start.ui.home.adapter.FragmentPagerAdapter;

public class ArtistMediaPagerAdapter extends FragmentPagerAdapter
{
    private String mUserId;
    private String [] mTitles;
    private Fragment mCurrentPagerFragment;

    public ArtistMediaPagerAdapter(FragmentManager fm, String  userId, String [] titles)
    {
        super(fm);
        mUserId = userId;
        mTitles = titles;
    }
    @Override
    public int getCount()
    {
        return mTitles.length;
    }
    @Override
    public Fragment getItem(int position)
    {
        // Positions 0, 1 and 2 map to REPLAY, VIDEO and PIC_TXT. Any later position falls back to
        // REPLAY, so a four-title array yields a second REPLAY page at index 3.
        return position == 0 ? ArtistMediaListFragment.getFragment(mUserId, "REPLAY")
                : position == 1 ? ArtistMediaListFragment.getFragment(mUserId, "VIDEO")
                : position == 2 ? ArtistMediaListFragment.getFragment(mUserId, "PIC_TXT")
                : ArtistMediaListFragment.getFragment(mUserId, "REPLAY");
    }
    @Override
    public CharSequence getPageTitle(int position)
    {
        return mTitles[position];
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast relies on every page object being a Fragment, which holds for the pages getItem
        // creates.
        mCurrentPagerFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
    public Fragment getCurrentFragment() {
        return mCurrentPagerFragment;
    }
}
