/*
 * Formats message timestamps in the device's default locale and time zone.
 */
package com.jalvazo.start.im.nimkit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息时间的显示
 */
public class TimeUtils {

    /**
     * 今天：HH:mm；昨天：Yesterday；今年：MM-dd；更早：yyyy-MM-dd。
     * abbreviate 为 false 时，昨天和更早的日期后面也带上 HH:mm。
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        // The current time cut back to local midnight. Anything at or after it, future times
        // included, counts as today.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStart = today.getTimeInMillis();
        Calendar yearStart = (Calendar) today.clone();
        // January 1 of the current year at midnight, the lower limit for the month-day form.
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (milliseconds >= dayStart) {
            return time;
        }
        String day;
        // The "yesterday" window is the 24 hours before today's midnight. Example: 23:30 the night
        // before gives "Yesterday 23:30", or "Yesterday" when abbreviated.
        if (milliseconds >= dayStart - 24 * 60 * 60 * 1000L) {
            day = "Yesterday";
        } else if (milliseconds >= yearStart.getTimeInMillis()) {
            day = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        } else {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        return abbreviate ? day : day + " " + time;
    }
}
