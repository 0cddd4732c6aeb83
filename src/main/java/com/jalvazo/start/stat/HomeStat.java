/*
 * Reports home screen actions to StatManager with the current user id: a change in discovery, and
 * taps on the bottom tab bar. For tab taps, the tab number picks one of four labels under a shared
 * event.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class HomeStat {

    public static void reportDiscovery(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.home_event_discover, R.string.home_label_discover_change, params);
    }

    /**
     * type is expected to be 1 to 4. Any other value matches no case and nothing is reported, even
     * though the params map and user id lookup have already run.
     */
    public static void homeBottomTab(Context context, int type) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        // Each case repeats the whole call instead of choosing a label first, so adding a tab
        // means adding a case with its own label resource.
        switch (type) {
            case 1:
                StatManager.getManager(context)
                        .reportEvent(R.string.home_event_bottom_tab, R.string.home_label_bottom_tab1, params);
                break;
            case 2:
                StatManager.getManager(context)
                        .reportEvent(R.string.home_event_bottom_tab, R.string.home_label_bottom_tab2, params);
                break;
            case 3:
                StatManager.getManager(context)
                        .reportEvent(R.string.home_event_bottom_tab, R.string.home_label_bottom_tab3, params);
                break;
            case 4:
                StatManager.getManager(context)
                        .reportEvent(R.string.home_event_bottom_tab, R.string.home_label_bottom_tab4, params);
                break;
        }
    }
}
