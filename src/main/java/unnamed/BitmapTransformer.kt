package unnamed

import android.graphics.Bitmap

import coil.size.Size
import coil.bitmap.BitmapPool

interface BitmapTransformer {
    /**
     * Suspending; receives the bitmap pool and target size with the input.
     */
    suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap

    /** A cache key for this transformation. */
    fun key(): String
}
