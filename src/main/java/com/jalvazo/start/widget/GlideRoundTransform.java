package com.jalvazo.start.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.thinkdit.lib.util.UIUtil;

/**
 * Glide 图片圆角: clips the bitmap to a rectangle with 4dp corners. Put it after CenterCrop so
 * the corners are cut from the cropped image.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final int DEFAULT_RADIUS_DP = 4;

    private final float mRadius;

    public GlideRoundTransform(Context context) {
        super(context);
        mRadius = UIUtil.dip2px(context, DEFAULT_RADIUS_DP);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), mRadius, mRadius, paint);
        return result;
    }

    /**
     * Part of Glide's cache key, so it names the radius.
     */
    @Override
    public String getId() {
        return getClass().getName() + ".radius=" + mRadius;
    }
}
