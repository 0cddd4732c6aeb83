/*
 * Reads the packaging channel name from a marker entry inside the installed APK and caches it in a
 * static field, so only the first call opens the archive. A _first suffix on the marker sets
 * isFirstChannel.
 */
package com.jalvazo.start.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * @Description: 获取打包渠道号
 */

public class ChannelUtil {
    public static final String DEFAULT_CHANNEL = "";
    public static final String CHANNEL_FIRST_TAG = "_first";
    private static String channel = null;
    public static boolean isFirstChannel = false;

    /**
     * 获取渠道号 channel_jalvazo_first 代表首发渠道
     *
     * @param context c
     * @return channel
     */
    public static String getChannel(Context context) {
        // Any cached value, including the fallback, returns at once, so isFirstChannel is only set
        // once a first call has scanned the archive.
        if (channel != null) {
            return channel;
        }
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first matching entry counts: META-INF/channel_abc_first yields abc and
                // sets isFirstChannel, while META-INF/channel_abc yields abc alone.
                if (entryName.contains("META-INF/channel_")) {
                    channel = entryName.replace("META-INF/channel_", "");
                    if (channel.endsWith(CHANNEL_FIRST_TAG)) {
                        channel = channel.replace(CHANNEL_FIRST_TAG, "");
                        isFirstChannel = true;
                    }
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A missing marker, a read error or an empty name all fall back to DEFAULT_CHANNEL.
        if (channel == null || channel.length() <= 0) {
            channel = DEFAULT_CHANNEL;
        }
        return channel;
    }
}
