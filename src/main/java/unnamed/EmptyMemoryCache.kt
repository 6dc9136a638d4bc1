/*
 * Set and trimMemory discard their input, so get returns null for every key, even one that was
 * just set.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * Memory cache that stores nothing.
 * */
object EmptyMemoryCache: StrongMemoryCache
{
    override fun trimMemory(level: Int) {
    }

    override fun get(key: MemoryCache.Key): RealMemoryCache.Value? {
        return null
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
    }
}
