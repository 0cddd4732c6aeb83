// Stand-in for the Getui push SDK (com.igexin.sdk), not served: only the members this app's classes
// call. Registration succeeds locally (a client id made on this device) but no push ever arrives.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    private String mClientId;

    public static PushManager getInstance() {
        return sInstance;
    }

    public synchronized void initialize(Context context) {
        if (mClientId == null) {
            mClientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public void turnOnPush(Context context) {
    }

    public void turnOffPush(Context context) {
    }

    /** null until initialize has run */
    public String getClientid(Context context) {
        return mClientId;
    }

    public boolean bindAlias(Context context, String alias) {
        return mClientId != null;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return mClientId != null;
    }

    /** No push arrives, so there is no message to acknowledge. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
