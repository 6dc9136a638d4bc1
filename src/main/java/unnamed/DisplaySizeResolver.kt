/*
 * Gives Coil the full display size in pixels, read from the context's display metrics each time a
 * size is requested.
 */
package unnamed

import android.content.Context
import coil.size.PixelSize
import coil.size.Size
import coil.size.SizeResolver

data class DisplaySizeResolver(val context: Context): SizeResolver {
    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        return PixelSize(metrics.widthPixels, metrics.heightPixels)
    }
}
