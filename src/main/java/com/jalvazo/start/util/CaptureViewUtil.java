/*
 * Writes images into a screen folder under the app's external storage directory, naming each file
 * by the current millisecond time with a .jpg suffix. One method renders a WebView into a bitmap
 * and compresses it to JPEG. The other decodes a base64 data string and writes its bytes. Both
 * return the saved path, or null after logging any exception.
 */
package com.jalvazo.start.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.util.Base64;
import android.webkit.WebView;

import com.jalvazo.start.downloader.DownloaderFileUtils;
import com.thinkdit.lib.util.L;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @Description: 截图工具(WebView)
 */
public class CaptureViewUtil {

    /**
     * 截图View, 保存到本地sdcard
     */
    public static String saveCurrentViewImage(WebView webView) {
        FileOutputStream fos;
        String mShot = null;
        try {
            Bitmap bitmap = null;
            // From Lollipop on, the page is drawn at its scaled content height, rounded: content
            // height 1000 at scale 1.5 gives a 1500-pixel-tall bitmap as wide as the view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                float scale = webView.getScale();
                int height = (int) (webView.getContentHeight() * scale + 0.5);
                bitmap = Bitmap.createBitmap(webView.getWidth(),
                        height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                webView.draw(canvas);
            } else {
                // Older releases record the page as a Picture and replay it into a bitmap of the
                // same size.
                Picture picture = webView.capturePicture();
                int width = picture.getWidth();
                int height = picture.getHeight();
                // With an empty picture the bitmap stays null and the method returns null.
                if (width > 0 && height > 0) {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    picture.draw(canvas);
                }
            }
            String path = DownloaderFileUtils.getExternalStorageDirectory(webView.getContext()) + "/screen/";
            File file = new File(path);
            // The folder is created before the null check, so it can exist even when no image gets
            // saved.
            if (!file.exists()) {
                file.mkdirs();
            }
            mShot = path + System.currentTimeMillis() + ".jpg";
            if (bitmap == null) {
                return null;
            }
            fos = new FileOutputStream(mShot);
            // 将图片压缩到流中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.close();
            // Recycling frees the bitmap's pixels once the JPEG is written, so it must not be
            // drawn afterwards.
            bitmap.recycle();
            return mShot;
        } catch (Exception e) {
            L.d("CaptureViewUtil", "CaptureView error", e);
        }
        return null;
    }

    /**
     * 将base64图片数据保存到本地sdcard
     */
    public static String saveImage(Context context, String base64Str) {
        String mShot = null;
        FileOutputStream fos;
        try {
            /**
             * 将base64数据转成字节数组
             */
            String data = base64Str.split(",")[1];
            // The decoded text is the part after the first comma, as in a data URL of the form
            // data:image/png;base64,...; input with no comma throws inside the try and yields
            // null.
            byte[] bitmapArray = Base64.decode(data, Base64.DEFAULT);
            String path = DownloaderFileUtils.getExternalStorageDirectory(context) + "/screen/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            mShot = path + System.currentTimeMillis() + ".jpg";
            fos = new FileOutputStream(mShot);
            // The bytes go to disk exactly as decoded, so the file holds whatever format the
            // string carried despite its .jpg name.
            fos.write(bitmapArray);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            L.d("CaptureViewUtil", "CaptureView error", e);
            mShot = null;
        }
        return mShot;
    }
}
