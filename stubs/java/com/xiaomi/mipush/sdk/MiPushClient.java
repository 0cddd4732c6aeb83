// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk), not served: only the members this app's
// classes call. Nothing is registered with Xiaomi's servers and no push ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }
}
