// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static file helpers: deleteFile and write2File use the path as given, and createMkdirsAndFiles
 * resolves it under external storage.
 */
class FileUtils {

    protected static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false for a missing path or a directory, because only a regular file is deleted.
        return file.isFile() && file.delete();
    }

    /**
     * 在外部存储下建目录和文件，返回文件的绝对路径；失败时返回空串。
     */
    protected static String createMkdirsAndFiles(String dirPath, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirPath);
        File file = new File(dir, fileName);
        try {
            // Short-circuiting means mkdirs runs only if the directory is absent, and
            // createNewFile only if the file is absent, so an existing file is kept as it is.
            if ((dir.isDirectory() || dir.mkdirs()) && (file.exists() || file.createNewFile())) {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when a directory or file cannot be created, or creating it threw.
        return Config.EMPTY_STRING;
    }

    protected static void write2File(String path, String content, boolean append) {
        try (FileOutputStream out = new FileOutputStream(path, append)) {
            // Each call writes one line. With append false, the file is replaced. Errors are
            // printed, not thrown.
            out.write((content + "\n").getBytes(Config.CHARATER_ENCODING));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
