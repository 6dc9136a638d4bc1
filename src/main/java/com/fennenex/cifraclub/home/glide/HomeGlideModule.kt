package com.fennenex.cifraclub.home.glide

import android.content.Context
import java.io.InputStream
import unnamed.DeviceUtils
import unnamed.HttpUrlLoader
import unnamed.ImageLoader2
import unnamed.ImageLoaderBuilder
import unnamed.ImageLoaderModule
import unnamed.ImageSource
import unnamed.ImageUrl
import unnamed.InternalDiskCacheFactory
import unnamed.LowMemoryOptions
import unnamed.StreamLoaderFactory
import unnamed.setMemoryOptions

class HomeGlideModule : ImageLoaderModule {

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes.
         */
        private const val DISK_CACHE_SIZE = 10 * 1024 * 1024 /* 10 MB */
    }

    override fun applyOptions(context: Context, builder: ImageLoaderBuilder) {
        builder.setDiskCache(InternalDiskCacheFactory(context, DISK_CACHE_SIZE))
        // Only low-memory devices get LowMemoryOptions; other devices keep the builder's defaults.
        if (DeviceUtils.isLowMemoryDevice(context)) builder.setMemoryOptions(LowMemoryOptions())
    }

    override fun registerComponents(context: Context, glide: ImageLoader2) {
        val modelLoaderFactory = HttpUrlLoader.Factory()

        // ImageSource and ImageUrl both load as InputStream, each through its own factory.
        glide.register(ImageSource::class.java, InputStream::class.java, StreamLoaderFactory())
        glide.register(ImageUrl::class.java, InputStream::class.java, modelLoaderFactory)
    }
}
