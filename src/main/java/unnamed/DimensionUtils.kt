package unnamed

import android.content.Context

/** Sizes in whole pixels. */
object DimensionUtils {
    /** A size in pixels as an offset: its whole pixels, the fraction dropped. */
    fun toPixelOffset(context: Context, value: Float): Int = value.toInt()
}
