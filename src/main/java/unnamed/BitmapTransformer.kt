package unnamed

import android.graphics.Bitmap

import coil.size.Size

interface BitmapTransformer {
    /**
     * Suspending; receives the bitmap pool and target size with the input.
     */
    suspend fun transform(pool: BitmapPool2, input: Bitmap, size: Size): Bitmap

    /** A cache key for this transformation. */
    fun key(): String
}
