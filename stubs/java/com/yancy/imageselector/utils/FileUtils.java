// Stand-in for yancy ImageSelector (com.yancy.imageselector), the gallery picker library: file helpers.
package com.yancy.imageselector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    /** A new, not yet existing, JPEG file name under external storage + filePath (else the cache dir). */
    public static File createTmpFile(Context context, String filePath) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory() + filePath);
        } else {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "JPEG_" + timeStamp + ".jpg");
    }
}
