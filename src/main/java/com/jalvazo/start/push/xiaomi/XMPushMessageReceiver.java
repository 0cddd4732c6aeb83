/*
 * Handles Xiaomi push callbacks; every callback except a notification click only writes the
 * message to the debug log. A clicked notification's content is taken as a jump address. When
 * PackageUtil.isTopApplication reports true, the address goes to SchemeManager. Otherwise
 * StartActivity is launched with the address as its intent data, and that activity does the
 * parsing.
 */
package com.jalvazo.start.push.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.StartActivity;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.StringUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XMPushMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "XMPushMessageReceiver";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        L.d(TAG, "onReceivePassThroughMessage is called. " + miPushMessage.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        L.d(TAG, "onNotificationMessageClicked is called. " + miPushMessage.toString());
        // The message content is used directly as the jump address and may be null or empty.
        String href = miPushMessage.getContent();
        if (PackageUtil.isTopApplication(context)) {
            // Both a non-null user info and a non-empty address are required; if either is missing
            // the click does nothing, whereas the other branch still opens StartActivity.
            if (UserInfoManager.getManager(context).getUserInfo() != null && !StringUtil.isNullorEmpty(href)) {

                //app在后台或前台运行，解析跳转地址并发协议让相应的activity响应
                SchemeManager.getInstance().jumpToActivity(context, href, true);
            }
        } else {
            //app被杀死，将跳转的uri传递给activity，由activity进行解析和响应
            Intent it = new Intent(context, StartActivity.class);
            if (!StringUtil.isNullorEmpty(href)) {
                it.setData(Uri.parse(href));
            }
            // The receiver's context is not an Activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK for this startActivity call.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        L.d(TAG, "onNotificationMessageArrived is called. " + miPushMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        L.d(TAG, "onCommandResult is called. " + miPushCommandMessage.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        L.d(TAG, "onReceiveRegisterResult is called. " + miPushCommandMessage.toString());
    }


}
