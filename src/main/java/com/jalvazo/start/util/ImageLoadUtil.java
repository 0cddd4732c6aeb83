/*
 * Loads images into ImageViews through Glide with full disk caching, mostly as circle-cropped
 * avatars. Network URLs are first rewritten by interceptAvatarUrl to request a square resize
 * through a query parameter. init must run before the fixed-size avatar helpers, since they read
 * the two pixel sizes it fills in. Avatar loads are skipped when the view's activity is already
 * destroyed.
 */
package com.jalvazo.start.util;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.common.MVVPSetters;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @Description: 使用glide框加载图片
 */

public class ImageLoadUtil {

    /**
     * Pixel sizes read from dimension resources by init; each stays 0 until then, which would
     * request an h_0,w_0 resize.
     */
    private static int HEADSIZE_40 = 0;
    private static int HEADSIZE_80 = 0;

    public static void init(Context context) {
        HEADSIZE_40 = context.getResources().getDimensionPixelSize(R.dimen.image_aspect_40dp);
        HEADSIZE_80 = context.getResources().getDimensionPixelSize(R.dimen.image_height_width);
    }

    /**
     * The 21, 30 and 35 variants share the 40dp size; 56, 72 and 80 share the size from
     * image_height_width.
     */
    public static void loadUserAvatar21(final ImageView imageView, String url) {
        loadUserAvatar(imageView, url, HEADSIZE_40);
    }

    public static void loadUserAvatar30(final ImageView imageView, String url) {
        loadUserAvatar(imageView, url, HEADSIZE_40);
    }

    public static void loadUserAvatar35(final ImageView imageView, String url) {
        loadUserAvatar(imageView, url, HEADSIZE_40);
    }

    public static void loadUserAvatar56(final ImageView imageView, String url) {
        loadUserAvatar(imageView, url, HEADSIZE_80);
    }

    public static void loadUserAvatar72(final ImageView imageView, String url) {
        loadUserAvatar(imageView, url, HEADSIZE_80);
    }

    public static void loadUserAvatar80(final ImageView imageView, String url) {
        loadUserAvatar(imageView, url, HEADSIZE_80);
    }

    public static void loadUserAvatar(final ImageView imageView, String url, int size) {
        // The destroyed-activity check comes first because Glide refuses to start a load for a
        // destroyed activity.
        if (!ToolsUtil.isActivityDestroyed(imageView.getContext())) {
            Glide
                    .with(imageView.getContext())
                    .load(interceptAvatarUrl(url, size))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new CropCircleTransformation(Glide.get(imageView.getContext()).getBitmapPool()))
                    .error(R.drawable.touxiang)
                    .into(imageView);
        }
    }

    /**
     * data Binder adapter for ImageLoader
     */
    @BindingAdapter({"avatarImage", "aspect"})
    public static void userAvatarimageLoader(ImageView imageView, String url, float aspect) {
        // Uses the touxiang drawable as the error image and passes aspect through as the resize
        // size.
        imageLoader(imageView, url, imageView.getResources().getDrawable(R.drawable.touxiang), aspect);
    }

    /**
     * data Binder adapter for ImageLoader
     */
    @BindingAdapter({"avatarImage", "defaultImage", "aspect"})
    public static void imageLoader(final ImageView imageView, String url, Drawable defaultImg, float aspect) {
        if (!ToolsUtil.isActivityDestroyed(imageView.getContext())) {
            // aspect is truncated to an int and used as the resize edge in pixels, so 40.7
            // requests h_40,w_40.
            Glide
                    .with(imageView.getContext())
                    .load(interceptAvatarUrl(url, (int) aspect))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new CropCircleTransformation(Glide.get(imageView.getContext()).getBitmapPool()))
                    .error(defaultImg)
                    .into(imageView);
        }
    }

    /**
     * 根据指定宽度 拦截URL 减少传输文件流量
     */
    public static String interceptAvatarUrl(String url, int size) {
        // Only non-empty URLs starting with http are rewritten; null, empty and local paths come
        // back unchanged. For size 80, a URL without ? gets
        // ?x-oss-process=image/resize,m_mfit,h_80,w_80 appended, and & is used instead when a
        // query already exists.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            String stringBuilder = "x-oss-process=image/resize,m_mfit,h_" + size +
                    ",w_" + size;
            if (url.contains("?")) {
                url = url + "&" + stringBuilder;
            } else {
                url = url + "?" + stringBuilder;
            }
        }
        return url;
    }

    public static void loadCover(ImageView imageView, String url, int size, int DefaultImage) {
        // Delegates the load to MVVPSetters.imageLoader with the resized URL and the DefaultImage
        // resource as a drawable.
        MVVPSetters.imageLoader(imageView, interceptAvatarUrl(url, size),
                imageView.getResources().getDrawable(DefaultImage));
    }

    /**
     * 带有圆角矩形的网络图片 也可以定义 不要失败图片
     *
     * @param iv         控件
     * @param resId      失败图片id -1 不要失败图片
     * @param url        图片url
     * @param radiusInDp 圆角矩形的边长 dp
     * @Description: 在大图滑动时 不推荐将图片圆角 容易造成卡顿
     * 在listview item view或者textview 圆角背景选中bug问题 不推荐glide
     */
    public static void loadRoundedCornersImage(final ImageView iv, final int resId, String url, int radiusInDp) {
        // Converts dp to pixels with the system display density, truncating: 8dp at density 3.0
        // gives 24 pixels.
        int radiusInPx = (int) (radiusInDp * Resources.getSystem().getDisplayMetrics().density);
        // The rounded-corner transform uses a margin of 0, so corners are cut right at the image
        // edge.
        Glide
                .with(iv.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resId)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(iv.getContext()).getBitmapPool(), radiusInPx, 0))
                .into(iv);
    }
}
