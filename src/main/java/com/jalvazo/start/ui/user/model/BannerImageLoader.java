/*
 * Loads banner images through Glide for the youth banner library, turning each path object into a
 * string and caching all variants on disk.
 */
package com.jalvazo.start.ui.user.model;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

/**
 * 头像/相册轮播图的图片加载
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns a null path into the text "null" rather than passing null to Glide.
        Glide.with(context).load(String.valueOf(path))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }
}
