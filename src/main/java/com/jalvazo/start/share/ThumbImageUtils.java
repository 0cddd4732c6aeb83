/*
 * Turns bitmaps into PNG byte arrays for share thumbnails, with a fallback that scales the
 * launcher icon to a 150 by 150 square and encodes that.
 */
package com.jalvazo.start.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvazo.start.R;

import java.io.ByteArrayOutputStream;

/**
 * 分享缩略图数据。没有图片时用应用图标。
 */
public class ThumbImageUtils {
    private static final int THUMB_SIZE = 150;

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; recycling comes only after compress
        // has written the pixels out.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static Bitmap getDefaultBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
    }

    public static byte[] getDefaultThumbData(Context context) {
        Bitmap bmp = getDefaultBitmap(context);
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        // createScaledBitmap can return the source itself when it already has the target size, so
        // the source is recycled only if a new bitmap was made.
        if (thumb != bmp) {
            bmp.recycle();
        }
        return bmpToByteArray(thumb, true);
    }
}
