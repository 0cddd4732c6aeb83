/*
 * Glide module that makes decoding prefer ARGB_8888. It installs a GlideCacheDiskCacheFactory
 * built on Config's image download directory as Glide's disk cache. registerComponents adds
 * nothing.
 */
package com.obrobex.videoview;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        String downloadDirectoryPath = Config.DOWNLOAD_DIRECTORY_NAME_IMAGE;
        builder.setDiskCache(new GlideCacheDiskCacheFactory(downloadDirectoryPath));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide) {

    }
}
