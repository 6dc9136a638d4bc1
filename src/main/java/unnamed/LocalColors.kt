/*
 * Holds one named set of theme colors; only GooglePlayDescription has a default, paletteGreen, so
 * callers must pass every other field.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal data class LocalColors(
    val Background: Color,
    val Static: Color,
    val PopupBackground: Color,
    val StrokePro: Color,
    val Title: Color,
    val Subtitle: Color,
    val GooglePlayDescription: Color = paletteGreen,
    val ItemText: Color,
    val DialogSubtitle: Color,
    val Overflow: Color
)
