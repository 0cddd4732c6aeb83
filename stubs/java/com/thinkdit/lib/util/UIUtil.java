// Replacement for the maker's base library (com.thinkdit), written from this app's callers.
package com.thinkdit.lib.util;

import android.content.Context;

/**
 * Screen unit helpers.
 */
public class UIUtil {

    /**
     * dp to pixels, rounded half up so a cast to int gives the nearest pixel. For example 10dp at
     * density 3 gives 30.5, which casts to 30.
     */
    public static float dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    /**
     * Height of the system status bar in pixels, or 0 when the platform does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
