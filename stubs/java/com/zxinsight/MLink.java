// Stand-in for the MagicWindow SDK (com.zxinsight), not served: only the members this app's classes call.
package com.zxinsight;

import android.content.Context;

import com.zxinsight.mlink.MLinkCallback;

/**
 * Deep-link router. Deferred links come from MagicWindow's cloud, which the stand-in has not, so
 * the default callback is never called: the app opens with no deferred link.
 */
public class MLink {
    private static final MLink sInstance = new MLink();

    public static MLink getInstance(Context context) {
        return sInstance;
    }

    public void registerDefault(MLinkCallback callback) {
    }

    public void deferredRouter() {
    }

    public void checkYYB() {
    }
}
