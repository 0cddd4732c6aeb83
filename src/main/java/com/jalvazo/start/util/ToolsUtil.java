package com.jalvazo.start.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;

import com.jalvazo.start.im.nimkit.utils.MD5;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具方法
 */
public class ToolsUtil {

    private static final String TAG = "ToolsUtil";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * True when the context belongs to an activity that is finishing or destroyed. Any other
     * context, such as the application, gives false.
     */
    public static boolean isActivityDestroyed(Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return false;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * True in the process named after the package. Push and IM services run in their own
     * processes, which must not repeat the main-process start-up. When the name cannot be found
     * the process is taken as the main one.
     */
    public static boolean isMainProcess(Context context) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        if (StringUtil.isNullorEmpty(processName)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        return StringUtil.isNullorEmpty(processName) || context.getPackageName().equals(processName);
    }

    /**
     * Time since a moment given as epoch milliseconds in text: under a minute "just now", then
     * "5 min ago", "3 h ago", "2 days ago" up to a week, and the date (2017-05-08) after that. A
     * time in the future counts as just now. Text that is not a number is returned as it is.
     */
    public static String getTimeElapse(String time) {
        if (StringUtil.isNullorEmpty(time)) {
            return "";
        }
        long millis;
        try {
            millis = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return time;
        }
        long elapse = System.currentTimeMillis() - millis;
        if (elapse < MINUTE) {
            return "just now";
        } else if (elapse < HOUR) {
            return (elapse / MINUTE) + " min ago";
        } else if (elapse < DAY) {
            return (elapse / HOUR) + " h ago";
        } else if (elapse < 7 * DAY) {
            long days = elapse / DAY;
            return days + (days == 1 ? " day ago" : " days ago");
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The href to open for a media item. A live item's href also carries its cover, so the room
     * shows the cover while the stream connects. SchemeManager reads coverPicUrl with
     * getQueryParameter and then URLDecoder, two decodes, so the cover is encoded twice. Any other
     * item, or a href that already has a cover, is returned unchanged.
     */
    public static String interceptLiveHref(UserMediaInfo info) {
        if (info == null) {
            return null;
        }
        String href = info.getHref();
        String cover = info.getCoverPicUrl();
        if (StringUtil.isNullorEmpty(href) || !"LIVE".equals(info.getMediaType())
                || StringUtil.isNullorEmpty(cover) || href.contains("coverPicUrl=")) {
            return href;
        }
        try {
            String encoded = URLEncoder.encode(URLEncoder.encode(cover, "UTF-8"), "UTF-8");
            return href + (href.contains("?") ? "&" : "?") + "coverPicUrl=" + encoded;
        } catch (Exception e) {
            L.e(TAG, e);
            return href;
        }
    }

    /**
     * Lower-case hex MD5 of the file, or null when it cannot be read.
     */
    public static String calculateMD5(File file) {
        return file == null || !file.isFile() ? null : MD5.getStreamMD5(file.getPath());
    }

    /**
     * Opens the dialer with the number filled in; the user places the call, so no permission is
     * needed.
     */
    public static void call(Context context, String tel) {
        if (StringUtil.isNullorEmpty(tel)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.e(TAG, e);
        }
    }

    /**
     * Reminder for a live trailer: opens the calendar's new-event screen filled with the start
     * time (epoch ms in text), the title and the message, so the user saves it there. A time that
     * is not a number, or a device without a calendar, does nothing.
     */
    public static void setTrailerRemind(Context context, String time, String title, String msg) {
        long startTime;
        try {
            startTime = Long.parseLong(time.trim());
        } catch (Exception e) {
            L.e(TAG, "setTrailerRemind time " + time, e);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, startTime + HOUR)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, msg)
                .putExtra(CalendarContract.Events.HAS_ALARM, 1);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.e(TAG, e);
        }
    }

    /**
     * Dims the view while it is pressed. The touch is not consumed, so clicks still arrive.
     */
    public static void addViewTouchEffect(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.6f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * Aliyun OSS image-processing query that scales an image to the given width, for example
     * "x-oss-process=image/resize,w_240". Callers add the "?".
     */
    public static String getOssImageProcess(int width) {
        return "x-oss-process=image/resize,w_" + width;
    }

    /**
     * The low 16 bits as 2 bytes, high byte first: the game frames' cmd and length fields. For
     * example 0x0102 gives {0x01, 0x02}.
     */
    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    /**
     * Reads the bytes as an unsigned big-endian number, the reverse of intToByteArray. For example
     * {0x01, 0x02} gives 258.
     */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                value = (value << 8) | (b & 0xFF);
            }
        }
        return value;
    }
}
