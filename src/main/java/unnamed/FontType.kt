/*
 * Lists the selectable fonts, each pairing a name string resource, a font resource and a numeric
 * id.
 */
package unnamed

import androidx.annotation.FontRes
import androidx.annotation.StringRes
import com.fennenex.cifraclub.R

enum class FontType(
    @StringRes val fontName: Int,
    @FontRes val font: Int,
    val id: Int
) {
    /**
     * Ids run opposite to declaration order, so they differ from ordinal.
     */
    TIMES_NEW_ROMAN(R.string.font_times_new_roman, R.font.times_new_roman_regular, 3),
    ARIAL(R.string.font_arial, R.font.arial_regular, 2),
    ROBOTO_MONO(R.string.font_roboto_mono, R.font.roboto_mono_regular, 1)
}
