// Stand-in for the Meizu Flyme push SDK (com.meizu.cloud.pushsdk), not served: only the members this
// app's classes call. Registration succeeds locally (a push id made on this device) but no push
// ever arrives.
package com.meizu.cloud.pushsdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static String sPushId;

    public static synchronized void register(Context context, String appId, String appKey) {
        if (sPushId == null) {
            sPushId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** null until register has run */
    public static String getPushId(Context context) {
        return sPushId;
    }

    public static void subScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
    }

    public static void unSubScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
    }
}
