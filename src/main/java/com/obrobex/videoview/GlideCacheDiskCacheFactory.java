// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

/**
 * Glide 的磁盘缓存放在给定目录下（默认大小 250MB）。
 */
class GlideCacheDiskCacheFactory extends DiskLruCacheFactory {

    protected GlideCacheDiskCacheFactory(String diskCacheFolder) {
        super(diskCacheFolder, DEFAULT_DISK_CACHE_SIZE);
    }
}
