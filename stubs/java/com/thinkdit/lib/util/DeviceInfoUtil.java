// Replacement for the maker's base library (com.thinkdit), written from this app's callers.
package com.thinkdit.lib.util;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device id and screen size.
 */
public class DeviceInfoUtil {

    private static final String KEY_DEVICE_ID = "thinkdit_device_id";

    private static String sDeviceId;

    /**
     * ANDROID_ID when the platform gives one; otherwise a random id made once and kept in the
     * preferences, so the value stays the same across launches.
     */
    public static synchronized String getDeviceId(Context context) {
        if (!StringUtil.isNullorEmpty(sDeviceId)) {
            return sDeviceId;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtil.isNullorEmpty(id)) {
            id = SharePreferenceUtils.getString(context, KEY_DEVICE_ID);
            if (StringUtil.isNullorEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                SharePreferenceUtils.putString(context, KEY_DEVICE_ID, id);
            }
        }
        sDeviceId = id;
        return id;
    }

    public static int getResolutionWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getResolutionHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
