// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): checks that an answer comes from the Weibo app. Its signature can't be
// checked here, so only an installed com.sina.weibo passes.
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApiUtils {
    static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static boolean validateWeiboSign(Context context, String packageName) {
        if (!WEIBO_PACKAGE.equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
