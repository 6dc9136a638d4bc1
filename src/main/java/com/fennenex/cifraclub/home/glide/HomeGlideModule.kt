/*
 * Configures Glide at startup. It sets a 10 MB disk cache in the app's internal cache directory,
 * applies lighter memory options on devices that DeviceUtils reports as low-memory, and registers
 * InputStream loaders for ImageSource and GlideUrl models.
 */
package com.fennenex.cifraclub.home.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import java.io.InputStream
import unnamed.DeviceUtils
import unnamed.HttpUrlLoader
import unnamed.ImageSource
import unnamed.LowMemoryOptions
import unnamed.StreamLoaderFactory
import unnamed.setMemoryOptions

class HomeGlideModule : GlideModule {

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, passed to the disk cache factory as its size limit.
         */
        private const val DISK_CACHE_SIZE = 10 * 1024 * 1024 /* 10 MB */
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, DISK_CACHE_SIZE))
        // Other devices keep the builder's default memory settings.
        if (DeviceUtils.isLowMemoryDevice(context)) builder.setMemoryOptions(LowMemoryOptions())
    }

    override fun registerComponents(context: Context, glide: Glide) {
        val modelLoaderFactory = HttpUrlLoader.Factory()

        // ImageSource and GlideUrl both load as InputStream, each through its own factory.
        glide.register(ImageSource::class.java, InputStream::class.java, StreamLoaderFactory())
        glide.register(GlideUrl::class.java, InputStream::class.java, modelLoaderFactory)
    }
}
