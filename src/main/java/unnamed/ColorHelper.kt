package unnamed

import android.graphics.Color
import javax.inject.Inject

/**
 * Turns the colours the server sends ("#RRGGBB", or without the '#') into colour ints.
 */
class ColorHelper @Inject constructor() {
    fun parseColor(color: String): Int =
        Color.parseColor(if (color.startsWith("#")) color else "#$color")
}
