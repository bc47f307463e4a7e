/*
 * Glide module that tunes the image loader for the whole app: it decodes bitmaps preferring
 * RGB_565 and caps both the in-memory LRU cache and the disk cache kept in the app's internal
 * cache directory. It registers no extra components.
 */
package com.vincent.loan.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide配置类
 *
 */
public class GlideConfig implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    /**
     * PREFER_RGB_565 lets images that need no alpha take 2 bytes per pixel instead of 4, roughly
     * halving bitmap memory.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 配置图片的解码格式为RGB565的格式
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
        //这里设置内存缓存和磁盘缓存的大小限制
        int memoryCacheSize = 100 * 1024 * 1024;
        // Both limits are 100 * 1024 * 1024 = 104,857,600 bytes, i.e. 100 MiB; the memory cache
        // above uses the same number.
        int diskCacheSize = 100 * 1024 * 1024;
        //磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
        //设置缓存最大内存限制
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
    }
}
