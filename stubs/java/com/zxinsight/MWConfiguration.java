// Stand-in for the MagicWindow SDK (com.zxinsight), not served: only the members this app's classes call.
package com.zxinsight;

import android.content.Context;

/**
 * MagicWindow settings; the stand-in keeps none of them (it has no cloud to talk to).
 */
public class MWConfiguration {

    public MWConfiguration(Context context) {
    }

    public MWConfiguration setDebugModel(boolean debug) {
        return this;
    }

    public MWConfiguration setPageTrackWithFragment(boolean track) {
        return this;
    }

    public MWConfiguration setSharePlatform(int platform) {
        return this;
    }

    public MWConfiguration setMLinkOpen() {
        return this;
    }
}
