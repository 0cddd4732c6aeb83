// Stand-in for the yixia VCamera recording SDK's file helper (com.yixia.camera.util.FileUtils).
package com.yixia.camera.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /** Writes the bitmap to path as a JPEG; false when there is no bitmap or the write fails. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
