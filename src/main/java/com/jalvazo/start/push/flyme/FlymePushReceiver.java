/*
 * Receives callbacks from the Meizu push SDK through MzPushMessageReceiver. Nearly every callback
 * only logs its arguments, and the status callbacks append the package name. Only a tapped
 * notification leads to action: its self-defined content string is treated as a link. When the app
 * is reported on top and user info exists, the link goes to SchemeManager; otherwise StartActivity
 * is launched with the link as its data URI.
 */
package com.jalvazo.start.push.flyme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.StartActivity;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.StringUtil;

/**
 * 接收Flyme推送消息
 */
public class FlymePushReceiver extends MzPushMessageReceiver {
    private static final String TAG = "FlymePushReceiver";
    @Override
    @Deprecated
    public void onRegister(Context context, String pushid) {
        L.i(TAG, "onRegister pushID " + pushid);
    }

    @Override
    public void onMessage(Context context, String s) {
        L.i(TAG, "onMessage " + s);
    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {
        L.i(TAG, "onUnRegister " + b);
    }

    /**
     * Left empty, so push switch status changes are neither logged nor acted on.
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    /**
     * Left empty; the builder passed in is not changed here.
     */
    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {

    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        L.i(TAG, "onRegisterStatus " + registerStatus + " " + context.getPackageName());
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        L.i(TAG, "onUnRegisterStatus " + unRegisterStatus + " " + context.getPackageName());
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        L.i(TAG, "onSubTagsStatus " + subTagsStatus  + " " + context.getPackageName());
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        L.i(TAG, "onSubAliasStatus " + subAliasStatus  + " " + context.getPackageName());
    }

    @Override
    public void onNotificationArrived(Context context, String title, String content, String selfDefineContentString) {
        L.i(TAG, "onNotificationArrived title " + title + "content " + content + " selfDefineContentString " + selfDefineContentString);
    }

    @Override
    public void onNotificationClicked(Context context, String title, String content, String selfDefineContentString) {
        L.i(TAG, "onNotificationClicked title " + title + "content " + content + " selfDefineContentString " + selfDefineContentString);
        // The custom content string carries the link for this notification. It may be null or
        // empty, and both branches check for that before using it.
        String href = selfDefineContentString;
        // Foreground case: the app routes in-app through SchemeManager instead of relaunching. If
        // user info is null or href is empty, the tap does nothing beyond the log line.
        if (PackageUtil.isTopApplication(context)) {
            if (UserInfoManager.getManager(context).getUserInfo() != null && !StringUtil.isNullorEmpty(href))
                SchemeManager.getInstance().jumpToActivity(context, href, true);
        } else {
            // Background case: StartActivity always opens, and href is attached as intent data
            // only when present. A tap with no link therefore still brings the app up.
            Intent it = new Intent(context, StartActivity.class);
            if (!StringUtil.isNullorEmpty(href))
                it.setData(Uri.parse(href));
            // NEW_TASK is needed because the receiver's context is not an Activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        }
    }

    @Override
    public void onNotificationDeleted(Context context, String title, String content, String selfDefineContentString) {
        L.i(TAG, "onNotificationDeleted title " + title + "content " + content + " selfDefineContentString " + selfDefineContentString);
    }


}
