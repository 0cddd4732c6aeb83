/*
 * Supplies a tab strip with one tab per gift group, titled by the group name. Each page is a blank
 * View that is added to the container and removed when destroyed, so the pager carries no content
 * of its own.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.ui.live.model.GiftGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物面板的分组标签：页面为空白，只给 SmartTabLayout 提供标签数与标题（分组名）。
 */
public class GiftMenuAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<GiftGroup> mGiftGroups = new ArrayList<>();

    public GiftMenuAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list clears all tabs; the notify makes the pager and its tabs rebuild.
     */
    public void setGiftGroups(List<GiftGroup> giftGroups) {
        mGiftGroups.clear();
        if (giftGroups != null) {
            mGiftGroups.addAll(giftGroups);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGiftGroups.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mGiftGroups.get(position).getGroupName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Blank placeholder page; it exists only because a PagerAdapter must return an object for
        // each position.
        View view = new View(mContext);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
