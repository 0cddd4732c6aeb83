/*
 * Downloads an APK through DownloadManager into a single fixed file and reports the download
 * through an ongoing notification and an OnUpdateCallback. DownloadManager listener calls are
 * turned into Handler messages, so the callback and notification work run on the Handler's thread.
 * A start message builds the notification, progress messages update its bar, and failure cancels
 * it and shows a toast. Completion cancels it and opens the system package installer on the
 * downloaded file.
 */
package com.jalvazo.start.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.jalvazo.start.R;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.L;

import java.io.File;
import java.io.IOException;

/**
 * App升级，下载管理
 */
public class AppUpdateManager implements DownloadManager.IDownloadListener {
    private static final String TAG = "apkupdate";

    private Context mContext;
    private String mDownloadPath = "";
    /**
     * File name inside the download directory; init appends it to mDownloadPath.
     */
    private String APK_NAME = "baimei.apk";
    private DownloadManager mDownloadManager;

    private OnUpdateCallback mCallback;

    private static final int MSG_DOWNLOAD_START = 1;
    private static final int MSG_DOWNLOAD_COMPLETE = 2;
    private static final int MSG_DOWNLOAD_PROGRESS = 3;
    private static final int MSG_DOWNLOAD_FAILURE = 4;
    private NotificationManager mNotificationManager;
    /**
     * Last percent shown. Repeats are skipped against it, and it seeds the bar in
     * setUpNotification; it keeps its value from an earlier download on this instance.
     */
    private int mCurProgress = 0;
    private static final int NOTIFY_ID = 101030;
    private Notification mNotification;

    public AppUpdateManager(Context context, OnUpdateCallback callback) {
        mContext = context.getApplicationContext();
        mCallback = callback;
        mDownloadManager = new DownloadManager(this);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 开始下载
     */
    public void startDownload(String url) {
        // If init fails to create the file, no download starts and the callback receives nothing.
        if (init()) {
            mDownloadManager.startDownload(url, mDownloadPath);
        }
    }

    /**
     * Picks <external storage>/<package>/apk/ when storage is mounted, otherwise <cache dir>/apk/.
     * It then replaces any old APK with an empty file and turns mDownloadPath into that file's
     * full path. The directory is recomputed on every call, so the name is never appended twice.
     */
    private boolean init() {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            mDownloadPath = Environment.getExternalStorageDirectory().getPath() + "/" + mContext.getPackageName() + "/apk/";
        } else {
            mDownloadPath = mContext.getCacheDir() + "/apk/";
        }

        L.d(TAG, "apk path =" + mDownloadPath);
        File pathFile = new File(mDownloadPath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }

        File appFile = new File(mDownloadPath + APK_NAME);
        if (appFile.exists()) {
            appFile.delete();
        }

        try {
            appFile.createNewFile();
        } catch (IOException e) {
            L.e(TAG, "init file error", e);
            return false;
        }

        // From here on mDownloadPath names the file, not the directory, which installApk depends
        // on.
        mDownloadPath = mDownloadPath + APK_NAME;

        return true;
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(mDownloadPath)), "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    @Override
    public void onDownloadStart() {
        mHandler.sendEmptyMessage(MSG_DOWNLOAD_START);
    }

    @Override
    public void onDownloadProgress(long total, long current) {
        // The multiply comes before the divide, on longs, so the integer percent isn't cut to 0.
        // Example: current 500000, total 2000000 gives 50000000 / 2000000 = 50.
        int progress = (int) ((current * 100) / total);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWNLOAD_PROGRESS, progress, progress));
    }

    @Override
    public void onDownloadSuccess(String t, String downloadPath) {
        mHandler.sendEmptyMessage(MSG_DOWNLOAD_COMPLETE);
    }

    @Override
    public void onDownloadFailure() {
        mHandler.sendEmptyMessage(MSG_DOWNLOAD_FAILURE);
    }

    /**
     * The Handler is built with no Looper argument, so it binds to the looper of the thread that
     * constructs this manager. Listener calls from other threads are handed to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DOWNLOAD_START:
                    mCallback.onUpdateStart();
                    setUpNotification();
                    break;
                case MSG_DOWNLOAD_PROGRESS:
                    int progress = msg.arg1;
                    // Only a change in percent reaches the callback and the notification. This
                    // keeps notify calls to at most about one per percent.
                    if (progress != mCurProgress) {
                        mCallback.onUpdateProgress(progress);
                        mCurProgress = progress;
                        // Relies on mNotification being built by the earlier START message;
                        // messages are handled in the order they were sent.
                        RemoteViews contentview = mNotification.contentView;
                        // At 100 the text switches from "100%" to the update_complete string.
                        contentview.setTextViewText(R.id.status, progress < 100 ? progress + "%" :
                                mContext.getString(R.string.update_complete));
                        contentview.setProgressBar(R.id.progressbar, 100, progress, false);
                        mNotificationManager.notify(NOTIFY_ID, mNotification);
                    }
                    break;
                case MSG_DOWNLOAD_FAILURE:
                    mCallback.onUpdateEnd();
                    mNotificationManager.cancel(NOTIFY_ID);
                    Toast.makeText(mContext, R.string.update_fail, 0).show();
                    break;

                case MSG_DOWNLOAD_COMPLETE:
                    mCallback.onUpdateEnd();
                    mNotificationManager.cancel(NOTIFY_ID);
                    // The notification is cancelled before the installer is launched.
                    installApk();
                    break;
            }
        }
    };

    public interface OnUpdateCallback {
        void onUpdateStart();

        void onUpdateEnd();

        void onUpdateProgress(int progress);
    }

    /**
     * show notification java
     */
    @SuppressWarnings("deprecation")
    private void setUpNotification() {
        int icon = R.mipmap.ic_launcher;
        CharSequence tickerText = mContext.getString(R.string.app_name)
                + mContext.getString(R.string.update_start);
        long when = System.currentTimeMillis();
        mNotification = new Notification(icon, tickerText, when);
        // FLAG_ONGOING_EVENT keeps the user from swiping the notification away while downloading.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(mContext.getPackageName(),
                R.layout.layout_update_download_notification);
        contentView.setTextViewText(R.id.status, tickerText);
        // The bar's max is 100, so it takes the percent directly.
        contentView.setProgressBar(R.id.progressbar, 100, mCurProgress, false);
        mNotification.contentView = contentView;

        // 点击不跳转
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
                new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        mNotification.contentIntent = contentIntent;

        // 显示notification
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }
}
