/*
 * Reports letter activity to StatManager, each report carrying the current user id. One method
 * reports entering letters from one of three places, chosen by a numeric flag; the other reports
 * sending a letter.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class LetterStat {
    public static void reportEnterLetter(Context context, int flag) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        // flag 1 picks the list label, 2 the detail label and 3 the live-room label. Any other
        // flag leaves labelId at 0, and that 0 is still sent, whereas HomeStat skips unknown tabs
        // entirely.
        int labelId = 0;
        switch (flag) {
            case 1:
                labelId = R.string.letter_label_list;
                break;
            case 2:
                labelId = R.string.letter_label_detail;
                break;
            case 3:
                labelId = R.string.letter_label_liveroom;
                break;
        }
        StatManager.getManager(context)
                .reportEvent(R.string.letter_event_enter, labelId, params);
    }

    /**
     * The event and label are fixed; only the user id varies between calls.
     */
    public static void reportSendLetter(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.letter_event_send, R.string.letter_label_send, params);
    }
}
