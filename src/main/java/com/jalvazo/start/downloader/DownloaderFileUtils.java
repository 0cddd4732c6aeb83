/*
 * Picks a storage folder for downloads, preferring the app's external files directory, builds
 * subfolders in it, and deletes, checks and unpacks files. createDirInSdcard builds on
 * getExternalStorageDirectory; the other methods work on whatever File or path the caller passes.
 * Failures come back as null or false rather than as exceptions.
 */
package com.jalvazo.start.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 下载文件用到的目录与文件工具：存储目录、建目录、删除、校验和解压 zip。
 */
public class DownloaderFileUtils {

    /**
     * 应用的外部存储目录；外部存储不可用时为内部文件目录。
     */
    public static String getExternalStorageDirectory(Context context) {
        File dir = null;
        // External storage counts only when mounted; getExternalFilesDir can also return null, and
        // both cases fall back to the internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 在存储目录下创建 dirName 目录，返回其路径；创建失败返回 null。
     */
    public static String createDirInSdcard(Context context, String dirName) {
        File dir = new File(getExternalStorageDirectory(context), dirName);
        // A path that already exists is returned as is; null comes back only when mkdirs fails.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 删除目录及其下所有文件。
     */
    public static void deleteAllFilesOfDir(File path) {
        if (path == null || !path.exists()) {
            return;
        }
        // listFiles gives null for a plain file, so recursion stops there and the file is deleted
        // below; a directory is deleted only after its children, as delete fails on a non-empty
        // directory.
        File[] files = path.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteAllFilesOfDir(f);
            }
        }
        path.delete();
    }

    public static boolean isValidFile(File file) {
        // A zero-byte file counts as invalid, as does a null or missing one.
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * 把 zip 文件解压到 folderPath 目录。
     */
    public static boolean upZipFile(File zipFile, String folderPath) {
        File desDir = new File(folderPath);
        if (!desDir.exists() && !desDir.mkdirs()) {
            return false;
        }
        try (ZipFile zf = new ZipFile(zipFile)) {
            // The trailing separator keeps a sibling such as "out2" from passing the prefix test
            // for a target "out".
            String root = desDir.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            for (Enumeration<? extends ZipEntry> entries = zf.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File out = new File(desDir, entry.getName());
                // 不解压到目标目录之外
                if (!out.getCanonicalPath().startsWith(root)) {
                    // An entry like "../x" resolves above root, so the whole unzip stops with
                    // false; files already written stay on disk.
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry may arrive before or without its directory entry, so its parent is
                // created each time.
                out.getParentFile().mkdirs();
                try (InputStream in = zf.getInputStream(entry);
                     OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                    int len;
                    // read returns -1 at end of stream, ending the loop; an empty entry still
                    // leaves an empty file.
                    while ((len = in.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // Any read or write error returns false and leaves earlier extracted files in place.
            return false;
        }
    }
}
