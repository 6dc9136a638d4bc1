/*
 * Holds a decoded Drawable together with its isSampled flag as one value.
 */
package unnamed

import android.graphics.drawable.Drawable

data class DecodeResult(
    val drawable: Drawable,
    val isSampled: Boolean
)
