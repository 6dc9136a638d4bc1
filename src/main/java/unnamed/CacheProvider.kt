package unnamed

import android.content.Context

/**
 * Cache provider
 */
object CacheProvider {

    /**
     * Builds a disk cache spec for the cache directory of [context].
     */
    @JvmStatic
    fun buildCache(context: Context): DiskCacheSpec {
        val cacheRoot = CacheUtils.getCacheDirectory(context)
        // Disk cache size is derived from the directory chosen above, so keep this order.
        val defaultDiskCacheSize = CacheUtils.calculateDiskCacheSize(cacheRoot)
        return DiskCacheSpec(cacheRoot, defaultDiskCacheSize)
    }
}
