/*
 * A Glide bitmap transformation that center-crops a share thumbnail to the requested output size,
 * drawing into a bitmap borrowed from Glide's pool when one of that size is available.
 */
package com.jalvazo.start.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * 分享缩略图：居中裁剪成目标大小
 */
public class GlideShareTransform extends BitmapTransformation {

    public GlideShareTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The pool may return null, in which case centerCrop allocates a new bitmap itself.
        Bitmap recycled = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Bitmap result = TransformationUtils.centerCrop(recycled, toTransform, outWidth, outHeight);
        // If the pooled bitmap went unused, it is offered back to the pool and recycled only when
        // the pool refuses it.
        if (recycled != null && recycled != result && !pool.put(recycled)) {
            recycled.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // Cache key for this transformation; it takes no parameters, so one fixed string
        // identifies every instance.
        return "com.jalvazo.start.share.GlideShareTransform";
    }
}
