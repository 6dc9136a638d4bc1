/*
 * Builds a RememberedPainter from the given painters and settings once per key; changes to the
 * other arguments are ignored until the key changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun rememberPainter(
    key: Any,
    painter1: Painter?,
    painter2: Painter?,
    scale: ImageFit,
    maxSizeInPx: Int,
    enableAnimations: Boolean
): Painter {
    return remember(key) {
        RememberedPainter(painter1, painter2, scale, maxSizeInPx, enableAnimations)
    }
}
