// Stand-in for the MagicWindow SDK (com.zxinsight), not served: only the members this app's classes call.
package com.zxinsight;

public class MagicWindowSDK {

    public static void initSDK(MWConfiguration configuration) {
    }

    public static MLink getMLink() {
        return MLink.getInstance(null);
    }
}
