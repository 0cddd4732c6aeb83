/*
 * Handles broadcasts from the igexin SDK, dispatching on the integer "action" extra. For 10001 it
 * reports receipt through sendFeedbackMessage, then parses the byte payload as JSON into PushData.
 * It posts a system notification whose tap either broadcasts the link to NotificationReceiver or
 * opens MainActivity. For 10002 it only logs the client id, and any other action is ignored.
 */
package com.jalvazo.start.push.igexin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.broadcast.NotificationReceiver;
import com.jalvazo.start.ui.home.MainActivity;
import com.igexin.sdk.PushManager;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

/**
 * 个推收MessageReceiver
 */
public class IgexinReceiver extends BroadcastReceiver {


    public static StringBuilder payloadData = new StringBuilder();
    private final String TAG = "IgexinReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing "action" key reads as 0 from getInt and matches no case.
        L.d(TAG, "onReceive() action=" + bundle.getInt("action"));
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                L.d(TAG, "第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // Decoded with the platform default charset.
                    String data = new String(payload);
                    L.d(TAG, "透传内容 " + data);
                    // Any exception from JSON parsing or notification building is logged, and the
                    // message is then dropped without a notification.
                    try {
                        PushData pushData = JSON.parseObject(data, PushData.class);
                        // A non-empty href routes the tap through a broadcast to
                        // NotificationReceiver carrying an "href" extra, instead of opening an
                        // activity directly.
                        if (!StringUtil.isNullorEmpty(pushData.getHref())) {
                            Intent mintent = new Intent(context, NotificationReceiver.class);
                            mintent.putExtra("href", pushData.getHref());
                            createNotify(context, pushData.getTitle(), pushData.getContent(), mintent, true);
                        } else {
                            Intent mintent = new Intent(context, MainActivity.class);
                            // NEW_TASK is required to start an activity from the receiver's
                            // non-Activity context.
                            mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            createNotify(context, pushData.getTitle(), pushData.getContent(), mintent);
                        }
                    } catch (Exception e) {
                        L.e(TAG, e);
                    }
                }
                break;
            case 10002: {
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                L.d(TAG, "cid: " + cid);
            }
            break;
        }
    }

    /**
     * Shortcut for a notification whose tap starts an activity rather than sending a broadcast.
     */
    private void createNotify(Context context, String title, String content, Intent intent) {
        createNotify(context, title, content, intent, false);
    }

    /**
     * 创建通知栏消息
     *
     * @param context
     * @param title
     * @param content
     * @param intent
     * @param isSendBroadcast 是否发送广播
     */
    private void createNotify(Context context, String title, String content, Intent intent, boolean isSendBroadcast) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        // The activity PendingIntent is built first and replaced by a broadcast one when
        // isSendBroadcast is set. The intent's target must match that flag. Request code 0 with
        // FLAG_UPDATE_CURRENT makes a later message with a matching intent overwrite the earlier
        // one's extras, such as href.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (isSendBroadcast) {
            resultPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mBuilder.setContentIntent(resultPendingIntent);
        Notification n = mBuilder.build();
        // Auto-cancel removes the notification from the shade once it is tapped.
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0: each call replaces the notification this method posted before, so only the
        // latest push stays visible.
        int mNotificationId = 0;
        mNotificationManager.notify(mNotificationId, n);
    }

}
