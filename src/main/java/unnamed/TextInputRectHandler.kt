/*
 * Static hook for passing a text input rectangle; it ignores both arguments and does nothing.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.PlatformTextInputService

object TextInputRectHandler {
    @JvmStatic
    fun updateInputRect(inputService: PlatformTextInputService?, rect: Rect) {
        // Nothing to do by default.
    }
}
