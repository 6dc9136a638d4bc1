package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * Memory cache definition adapter for the weak memory cache implementation:
 * - trimming strong memory cache should not have any effect on engine cache;
 * - setting strong memory cache should update engine cache;
 * - engine cache should not respond to any strong memory cache queries.
 */
internal class WeakMemoryCacheAdapter(
    private val weakMemoryCache: mx6,
) : MemoryCacheApi {

    override fun get(key: MemoryCache.Key): MemoryCacheStore.CachedValue? {
        // Always a miss, so the weak cache never answers strong-cache lookups.
        return null
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        weakMemoryCache.d(key, bitmap, isSampled, bitmap.sizeOf)
    }

    /**
     * Deliberately ignores trim levels so weak entries survive strong-cache trims.
     */
    override fun trimMemory(level: Int) = Unit
}
