// Stand-in for SwipeBackHelper (com.jude.swipbackhelper, the app's variant with a fragment overload), not served: only the members this app's classes call.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swipe right from the left edge to go back: an activity finishes, a fragment page calls its
 * listener.
 */
public class SwipeBackHelper {

    public interface OnFragmentSwipeBackListener {
        void onSwipeBack(Fragment readyHideFragment);
    }

    /**
     * Lays a swipe layer over the activity's content (call once its content view is set). The
     * content stays where it is, so a worker thread that looks up its views meanwhile finds them.
     */
    public static void onCreate(final Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        SwipeBackLayout layer = new SwipeBackLayout(activity, activity::finish);
        layer.mPage = decor.getChildAt(0);
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Wraps a fragment's root view; return the page's layout from onCreateView. */
    public static BaseSwipeBackPage onCreate(View rootView, Activity activity, final Fragment fragment,
                                             final OnFragmentSwipeBackListener listener) {
        SwipeBackLayout layout = new SwipeBackLayout(activity, () -> listener.onSwipeBack(fragment));
        layout.addView(rootView);
        return new BaseSwipeBackPage(layout);
    }
}
