/*
 * Turns a broadcast carrying an href extra into an activity launch. When the app is in the
 * foreground it opens the intent SchemeManager builds for the href, but only if user info is
 * present. Otherwise it starts StartActivity with the href as its data URI.
 */
package com.jalvazo.start.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.StartActivity;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.StringUtil;

public class NotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "NotificationReceiever";

    public static final String HREF = "href";

    @Override
    public void onReceive(Context context, Intent intent) {
        String href = intent.getStringExtra(HREF);
        Log.e(TAG, "onReceive: " + href);
        if (!StringUtil.isNullorEmpty(href)) {
            Intent it = SchemeManager.getInstance().getJumpIntent(context, href, true);

            // In the background the SchemeManager intent is replaced; FLAG_ACTIVITY_NEW_TASK is
            // needed because a receiver's context is not an activity.
            if (PackageUtil.isTopApplication(context)) {
                if (UserInfoManager.getManager(context).getUserInfo() == null) {
                    return;
                }
            } else {
                it = new Intent(context, StartActivity.class);
                it.setData(Uri.parse(href));
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The check covers a null jump intent from SchemeManager in the foreground branch.
            if (it != null) {
                context.startActivity(it);
            }
        }
    }
}
