package unnamed

import android.content.Context
import coil.size.PixelSize
import coil.size.Size

data class DisplaySizeResolver(val context: Context): gp5 {
    /**
     * Always the full display size in pixels, whatever the target view measures.
     */
    override suspend fun b(): Size {
        val metrics = context.resources.displayMetrics
        return PixelSize(metrics.widthPixels, metrics.heightPixels)
    }
}
