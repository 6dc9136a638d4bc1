/*
 * Pools bitmaps keyed by allocation byte count so that a request can reuse a bitmap of equal or
 * somewhat larger size. groupedMap holds the bitmaps for each size, and sizes counts the pooled
 * bitmaps at each size so that ceilingKey can find the nearest larger size. put, get and
 * removeLast must update both maps together.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.Px
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import java.util.TreeMap

@RequiresApi(Build.VERSION_CODES.KITKAT)
@VisibleForTesting
class BitmapSizeStrategy : SizeStrategy {

    private val groupedMap = GroupedLinkedMap<Int, Bitmap>()
    private val sizes = TreeMap<Int, Int>()

    private fun decrementSize(bitmapSize: Int) {
        // getValue throws when the size is not counted, so this must only run for a bitmap just
        // taken out of groupedMap.
        val count = sizes.getValue(bitmapSize)
        if (count == 1) {
            sizes.remove(bitmapSize)
        } else {
            sizes[bitmapSize] = count - 1
        }
    }

    override fun put(bitmap: Bitmap) {
        val size = bitmap.allocationByteCountCompat
        groupedMap.put(size, bitmap)

        val current = sizes[size]
        sizes[size] = if (current == null) 1 else current + 1
    }

    override fun get(
        @Px width: Int,
        @Px height: Int,
        config: Bitmap.Config,
    ): Bitmap? {
        val size = CacheUtils.getBitmapByteSize(width, height, config)

        val possibleSize = sizes.ceilingKey(size)
        // A larger pooled size is used only up to four times the request. For example, a 1000-byte
        // request takes a 3000-byte entry but not a 5000-byte one; in that case it looks up the
        // exact size, which may return null.
        val matchedSize: Int = if (null != possibleSize && possibleSize <= 4 * size) possibleSize else size
        val result = groupedMap.get(matchedSize)
        if (result != null) {
            decrementSize(matchedSize)
            result.reconfigure(width, height, config)
        }
        return result
    }

    override fun removeLast(): Bitmap? {
        val removed = groupedMap.removeLast()
        if (removed != null) {
            decrementSize(removed.allocationByteCount)
        }
        return removed
    }

    override fun toString(): String {
        return "SizeStrategy: entries=$groupedMap, sizes=$sizes"
    }

}
