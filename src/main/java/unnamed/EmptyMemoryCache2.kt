/*
 * A KeyedBitmapCache that stores nothing: lookups always return null, set and trimMemory do
 * nothing, and canAdd rejects every bitmap.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

    object EmptyMemoryCache2 : KeyedBitmapCache {

        override fun get(key: MemoryCache.Key): BitmapStore.Value? {
            return null
        }

        override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int) {
            return
        }

        override fun canAdd(bitmap: Bitmap): Boolean = false

        override fun trimMemory(level: Int) {
            return
        }
    }
