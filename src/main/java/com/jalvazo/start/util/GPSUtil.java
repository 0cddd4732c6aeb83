/*
 * Reports whether the device's GPS location provider is enabled; it only reads that state and
 * changes no settings.
 */
package com.jalvazo.start.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Description : GPS工具
 */

public class GPSUtil {

    /**
     * @param context 上下文
     * @return true 表示开启
     */
    public static boolean openGPSSettings(Context context) {
        LocationManager alm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        return alm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
