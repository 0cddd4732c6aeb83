/*
 * Moves a directory tree. The destination is removed first and missing parent directories are
 * created. A rename is tried next; if it fails, the tree is copied file by file and the source is
 * deleted only after the whole copy succeeds. copy and delete are recursive helpers.
 */
package com.jalvazo.start.ui.live.egret;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作：移动目录（白鹭游戏包从下载目录移到游戏目录）。
 */
public class FileHelper {

    /**
     * 把 from 目录移动为 to 目录（to 已存在时先删除）。先尝试重命名，跨分区时复制后删除源目录。
     *
     * @return 是否成功
     */
    public static boolean moveDirectory(String from, String to) {
        File src = new File(from);
        File dest = new File(to);
        if (!src.isDirectory()) {
            return false;
        }
        // Clears any old destination, so the result holds only the source's files and is not
        // merged with earlier contents.
        delete(dest);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // Rename moves the tree in one step but can fail, for example across filesystems; the copy
        // below is the fallback.
        if (src.renameTo(dest)) {
            return true;
        }
        try {
            copy(src, dest);
        } catch (IOException e) {
            // A failed copy removes what was written and keeps the source intact, so nothing is
            // lost.
            delete(dest);
            return false;
        }
        // Results of deleting are not checked, so true is returned even if some source files
        // remain.
        delete(src);
        return true;
    }

    private static void copy(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            if (!dest.exists() && !dest.mkdirs()) {
                throw new IOException("mkdirs " + dest);
            }
            String[] children = src.list();
            if (children != null) {
                for (String child : children) {
                    copy(new File(src, child), new File(dest, child));
                }
            }
        } else {
            // try-with-resources closes both streams even if a read or write throws; data moves in
            // 8 KB chunks.
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        }
    }

    /**
     * Children are deleted before their directory because File.delete cannot remove a non-empty
     * directory; failures are ignored.
     */
    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }
}
