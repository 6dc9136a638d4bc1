package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's colours for Compose screens.
 */
object AppColors {
    fun color() = Color(0xFFE8591A)
    fun acousticGuitar() = Color(0xFFC2410C)
    fun musicTheory() = Color(0xFF6D28D9)
    fun guitar() = Color(0xFFB91C1C)
    fun singing() = Color(0xFFDB2777)
    fun drums() = Color(0xFF0E7490)
    fun bass() = Color(0xFF15803D)
    fun keyboard() = Color(0xFF1D4ED8)
    fun score() = Color(0xFF57534E)
    fun ukulele() = Color(0xFFCA8A04)
    fun more() = Color(0xFF374151)
    fun sectionTitle() = Color(0xFF374151)
    fun academyGradientStart() = Color(0xFF019A99)
    fun academyGradientEnd() = Color(0xFF00CC99)
    fun inputTextColor() = Color(0xFF424242)
    fun unfocusedIndicator() = Color(0xFF9E9E9E)
    fun errorColor() = Color(0xFFC62828)
    fun buttonColor() = Color(0xFFE8591A)

    @Composable
    fun progressIndicatorColor() = Color(0xFF15803D)
    fun progressBar() = Color(0xFF15803D)

    // Lists tab: titles and text, secondary text, borders, and the accent of actions and highlights.
    fun titleColor() = Color(0xFF212121)
    fun primaryText() = Color(0xFF212121)
    fun secondaryText() = Color(0xFF757575)
    fun borderColor() = Color(0xFFDDDDDD)
    fun cardBorder() = Color(0xFFDDDDDD)
    fun accentColor() = Color(0xFFE8591A)
    fun highlightColor() = Color(0xFFE8591A)
}
