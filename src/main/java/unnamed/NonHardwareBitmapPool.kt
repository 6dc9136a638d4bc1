package unnamed

import android.graphics.Bitmap

/**
 * A [BitmapPool2] implementation that always returns new Bitmaps and recycles every Bitmap passed to [put].
 */
internal class NonHardwareBitmapPool : BitmapPool2 {
    override fun trimMemory(level: Int) { /* no-op */ }

    override fun put(bitmap: Bitmap) {
        // Nothing is kept for reuse. A bitmap handed back is recycled and must not be drawn
        // afterwards.
        bitmap.recycle()
    }

    override operator fun get(width: Int, height: Int, config: Bitmap.Config) = getDirty(width, height, config)

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        checkNotHardware(config)
        return Bitmap.createBitmap(width, height, config)
    }

    private fun checkNotHardware(config: Bitmap.Config) {
        // Hardware bitmaps are immutable, so requesting one throws IllegalArgumentException.
        require(!config.isHardware()) { "Cannot create a mutable hardware bitmap." }
    }
}
