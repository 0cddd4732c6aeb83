/*
 * Base for the IM screens: each subclass must handle back presses itself, and refresh is a default
 * no-op. attachToSwipeBack wraps a root view in a swipe-back layout. A swipe returns to the
 * previous fragment through SwitchFramentManager, the same route ChatFragment uses for back.
 */
package com.jalvazo.start.im.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jude.swipbackhelper.BaseSwipeBackPage;
import com.jude.swipbackhelper.SwipeBackHelper;

/**
 * 私信相关界面基类
 */
public abstract class IMBaseFragment extends BaseFragment {

    /**
     * 返回
     */
    public abstract boolean onBackPressed();

    public void refresh() {

    }

    /**
     * Only IMBaseFragment instances trigger the switch back. The caller must use the returned
     * layout as its view in place of rootView.
     */
    protected View attachToSwipeBack(View rootView, Activity conterActivity, Fragment fragment) {
        final BaseSwipeBackPage swipePage = SwipeBackHelper
                .onCreate(rootView, conterActivity, fragment, readyHideFragment -> {
                    if (fragment instanceof IMBaseFragment) {
                        SwitchFramentManager.getInstance(getActivity()).backPreviousFragment((IMBaseFragment) fragment);
                    }
                });
        return swipePage.getSwipeBackLayout();
    }
}
