/*
 * Adapts the image selector library's ImageLoader to Glide, so each picked local path is shown
 * through one Glide request that crops it to the view and shows the default cover while loading.
 */
package com.jalvazo.start.ui.login.model;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvazo.start.R;
import com.yancy.imageselector.ImageLoader;

/**
 * 图片选择器（ImageSelector）用 Glide 加载本地图片。
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.drawable.default_cover).centerCrop().into(imageView);
    }
}
