/*
 * Supplies one fragment per page of a MenuModel to a pager and remembers the primary fragment, so
 * callers can reach it through getCurrentFragment.
 */
package com.jalvazo.start.ui.home.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalvazo.start.ui.home.HomePagerFragment;
import com.jalvazo.start.ui.home.HomeStaggeredPagerFragment;
import com.jalvazo.start.ui.home.TemplateBaseFragment;
import com.jalvazo.start.ui.home.model.MenuModel;
import com.jalvazo.start.ui.home.model.TemplateModel;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private MenuModel mMenus;

    private TemplateBaseFragment mCurrentPagerFragment;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        // Zero pages until setMenus supplies a model.
        return mMenus != null ? mMenus.getPages().size() : 0;
    }

    public Fragment getItem(int position) {
        TemplateModel menu = (TemplateModel) mMenus.getPages().get(position);
        // Pages with layout WATERFALL or page id 5 get a staggered fragment. All others get a list
        // fragment that also receives its position.
        return TextUtils.equals("WATERFALL", menu.getLayout()) || menu.getPageId() == 5 ? HomeStaggeredPagerFragment.newInstance(menu) :
                HomePagerFragment.newInstance(position, menu);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to "default" when the menus or pages are missing or the position is past the
        // end.
        return mMenus != null && mMenus.getPages() != null && position < mMenus.getPages()
                .size() ? ((TemplateModel) mMenus.getPages().get(position)).getTitle() : "default";
    }

    public void setMenus(MenuModel menus) {
        mMenus = menus;
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast requires every page fragment to be a TemplateBaseFragment.
        mCurrentPagerFragment = (TemplateBaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public TemplateBaseFragment getCurrentFragment() {
        return mCurrentPagerFragment;
    }
}
