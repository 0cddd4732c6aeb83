/*
 * Reports ad interactions to StatManager. Each method builds a new map with the ad id and the
 * current user id, using keys read from string resources, and sends it with an event id and a
 * label id. Banner and flash clicks share the click label but use different events. Flash click
 * and flash skip share the flash event and differ only in label.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class ADStat {
    public static void reportBanner(Context context, String id) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.ad_param_id), id);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.ad_home_banner_event_id, R.string.ad_label_click, params);
    }

    /**
     * Same params as reportBanner; only the event id changes to the flash event, so flash clicks
     * and banner clicks are kept apart.
     */
    public static void reportFlashClcik(Context context, String id) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.ad_param_id), id);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.ad_flash_event_id, R.string.ad_label_click, params);
    }

    public static void reportFlashSkip(Context context, String id) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.ad_param_id), id);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.ad_flash_event_id, R.string.ad_label_skip, params);
    }
}
