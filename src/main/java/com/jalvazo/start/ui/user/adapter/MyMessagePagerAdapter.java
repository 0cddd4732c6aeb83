/*
 * Supplies a two-page pager of MessageFragment tabs, creating the system tab at position 0 and the
 * comment tab at every other position, each with the matching "SYSTEM" or "COMMENT" tag.
 */
package com.jalvazo.start.ui.user.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import com.jalvazo.start.ui.home.adapter.FragmentPagerAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.user.MessageFragment;

public class MyMessagePagerAdapter extends FragmentPagerAdapter {
    private Context mContext;

    public MyMessagePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Titles use the same position test as the fragments, so each tab label stays matched with
        // its page.
        if (position == 0) {
            return  MessageFragment.newInstance("SYSTEM");
        }
        return MessageFragment.newInstance("COMMENT");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.user_message_system);
        }
        return mContext.getString(R.string.user_message_comment);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
