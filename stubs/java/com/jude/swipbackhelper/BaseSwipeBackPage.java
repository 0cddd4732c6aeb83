// Stand-in for SwipeBackHelper (com.jude.swipbackhelper, the app's variant with a fragment overload), not served: only the members this app's classes call.
package com.jude.swipbackhelper;

public class BaseSwipeBackPage {
    private final SwipeBackLayout mSwipeBackLayout;

    BaseSwipeBackPage(SwipeBackLayout swipeBackLayout) {
        mSwipeBackLayout = swipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
