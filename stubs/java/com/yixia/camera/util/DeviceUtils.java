// Stand-in for the yixia VCamera recording SDK's device helper (com.yixia.camera.util.DeviceUtils).
package com.yixia.camera.util;

import android.content.Context;

public class DeviceUtils {
    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
