/*
 * Defines the app's raw palette colors and builds a LocalColors set from them for light or dark
 * mode. themeLocal exposes that set to Compose, and its default is the light set, so readers
 * outside a provider get light colors. When choosing an entry, go by its ARGB value, not its name.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * App color definitions and the composition local that provides the current [LocalColors].
 */
object ThemeColors {

    /**
     * Values are 0xAARRGGBB with full alpha. Every entry before paletteMoss is a gray with equal
     * red, green and blue, while paletteMoss and the entries after it are colored or tinted.
     */
    val paletteSlate = Color(0xFF151515)
    val paletteBlue = Color(0xFF212121)
    private val paletteTeal = Color(0xFF424242)
    val paletteGreen = Color(0xFF757575)
    private val paletteAmber = Color(0xFF9E9E9E)
    private val paletteOrange = Color(0xFFAAAAAA)
    private val paletteIndigo = Color(0xFF2A2A2A)
    private val paletteRose = Color(0xFFE0E0E0)
    val paletteCoral = Color(0xFFEEEEEE)
    private val paletteIvory = Color(0xFFF5F5F5)
    private val paletteSand = Color(0xFFBDBDBD)
    private val paletteCream = Color(0xFFE2E2E2)
    val paletteMint = Color(0xFFABABAB)
    val paletteLavender = Color(0xFF5E5E5E)
    val paletteNavy = Color(0xFF1B1B1B)
    val paletteSky = Color(0xFF262626)
    val paletteMoss = Color(0xFF2CAF46)
    val paletteLemon = Color(0xFFF64444)
    val paletteSalmon = Color(0xFFFF7700)
    val paletteGold = Color(0xFFFFF2E6)
    val paletteViolet = Color(0xFF452B0E)
    val paletteSage = Color(0xFF007127)
    val paletteFrost = Color(0xFFD6E6DE)


    /**
     * Returns a [LocalColors] object with the appropriate colors for the light or dark scheme.
     */
    fun createThemeColors(isDarkMode: Boolean): LocalColors {
        return if (isDarkMode) {
            // Dark mode inverts the roles. The white slot gets the near-black 0xFF151515, and
            // black, lightBlack and desktopBlack become white, so slot names are roles, not
            // literal colors.
            LocalColors(
                white = paletteSlate,
                black = Color.White,
                brushBlack = paletteTeal,
                brushWhite = paletteGreen,
                lightBlack = Color.White,
                lightWhite = paletteAmber,
                desktopBlack = Color.White,
                desktopBrushWhite = paletteSand,
                desktopLightBlack = paletteSand
            )
        } else {
            // Light mode keeps white and black literal and uses grays for the secondary slots, for
            // example 0xFF212121 for lightBlack.
            LocalColors(
                white = Color.White,
                black = Color.Black,
                brushBlack = Color.White,
                brushWhite = paletteCream,
                lightBlack = paletteBlue,
                lightWhite = paletteGreen,
                desktopBlack = paletteNavy,
                desktopBrushWhite = paletteGreen,
                desktopLightBlack = paletteAmber
            )
        }
    }

    /**
     * compositionLocalOf recomposes only the readers of this local when a provided value changes.
     * Without a CompositionLocalProvider, the default factory returns createThemeColors(false),
     * the light set.
     */
    val themeLocal: ProvidableCompositionLocal<LocalColors> = compositionLocalOf { createThemeColors(isDarkMode = false) }
}
