/*
 * Reports the sign-in method and app opens to StatManager. The sign-in method is turned into a
 * label through a code-to-label lookup, and that report sends no params. The app-open report
 * carries the current user id.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class LoginStat {
    public static void reportLoginEvent(Context context, String code) {
        report(context, R.string.login_event_id, code);
    }

    /**
     * key is the event id, so the same code mapping can be sent under any event. code must not be
     * null, because a switch on a null String throws NullPointerException. Matching is
     * case-sensitive: "wx" or "Mobile" matches nothing, so labelId stays -1 and nothing is sent.
     */
    public static void report(Context context, int key, String code) {
        int labelId = -1;
        switch (code) {
            case "WX":
                labelId = R.string.login_label_weixin;
                break;
            case "WB":
                labelId = R.string.login_label_weibo;
                break;
            case "QQ":
                labelId = R.string.login_label_qq;
                break;
            case "mobile":
                labelId = R.string.login_label_mobile;
                break;
            default:
                break;
        }
        if (labelId > 0) {
            // This overload takes no params map, so login reports carry neither the user id nor
            // any other value.
            StatManager.getManager(context)
                    .reportEvent(key, labelId);
        }
    }

    public static void reportOpenApp(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.login_event_openapp, R.string.login_label_inapp, params);
    }
}
