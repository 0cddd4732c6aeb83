/*
 * Sends a single statistics event when the ranking list is entered, with the current user id as
 * its only parameter, through StatManager.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 榜单页的统计：进入榜单。带用户 id。
 */
public class ListStat {

    public static void reportListEnter(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context).reportEvent(R.string.list_event_enter, R.string.list_label_enter, params);
    }
}
