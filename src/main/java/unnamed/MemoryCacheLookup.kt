package unnamed

import coil.memory.MemoryCache

internal class MemoryCacheLookup(
    val referenceCounter: BitmapCache,
    val strongMemoryCache: StrongCache,
    val weakMemoryCache: WeakCache,
) {

    operator fun get(key: MemoryCache.Key?): CacheValues.Value? {
        if (key == null) return null
        // Check the strong cache.
        var value = strongMemoryCache.get(key)

        // If the strong cache returns null, check the weak cache.
        if (value == null) {
            value = weakMemoryCache.get(key)
        }

        if (value != null) {
            // Keep the bitmap of the found value in the cache while the caller holds it.
            referenceCounter.put(value.bitmap, false)
        }

        return value
    }
}
