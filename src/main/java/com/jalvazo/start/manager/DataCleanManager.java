/*
 * Reports and clears the app's cache. Sizes are summed over the internal cache directory, plus the
 * external one when external storage is mounted, and formatted with 1024-based units. Clearing
 * deletes everything inside those directories but keeps the directories themselves.
 * clearShortVideoCache empties only the record subfolder, which clearAllCache also covers because
 * it lies inside the internal cache.
 */
package com.jalvazo.start.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存清理：计算和清除应用缓存目录（内部与外部），以及短视频录制的临时文件（cache/record）。
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    public static void clearShortVideoCache(Context context) {
        deleteDir(new File(context.getCacheDir(), "record"));
    }

    /**
     * 删除目录下的内容，目录本身保留。
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
                child.delete();
            }
        }
    }

    /**
     * Adds up file lengths recursively. A null or missing path counts as 0, and a directory that
     * cannot be listed also counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Below 1024 the size is printed as whole bytes. Otherwise it is shown with two decimals in
     * the largest unit under 1024. Example: 1536 gives "1.50KB", and 1023 gives "1023B".
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
