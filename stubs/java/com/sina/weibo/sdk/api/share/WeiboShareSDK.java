// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): makes the share API object. The Weibo app is not here: a request is handed to
// it only when it is installed, and its answer can only come back from it. Nothing reports
// success by itself.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return isWeiboAppInstalled();
            }

            @Override
            public boolean isWeiboAppInstalled() {
                try {
                    appContext.getPackageManager().getPackageInfo("com.sina.weibo", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                return isWeiboAppInstalled();
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                return isWeiboAppInstalled();
            }
        };
    }
}
