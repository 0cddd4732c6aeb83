// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served: only the members this app's classes call.
package com.iflytek.cloud;

public class Setting {

    public static void setShowLog(boolean show) {
    }
}
