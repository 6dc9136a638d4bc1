/*
 * Pairs each capo fret, none through twelve, with a display string resource and a numeric
 * modifier, and finds entries by modifier or by localized text.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import com.fennenex.cifraclub.R

enum class CapoPosition(
    @StringRes val capoDesc: Int,
    val modifier: Int
) {
    NO_CAPO(R.string.no_capo, 0),
    CAPO1(R.string.capo_1, 1),
    CAPO2(R.string.capo_2, 2),
    CAPO3(R.string.capo_3, 3),
    CAPO4(R.string.capo_4, 4),
    CAPO5(R.string.capo_5, 5),
    CAPO6(R.string.capo_6, 6),
    CAPO7(R.string.capo_7, 7),
    CAPO8(R.string.capo_8, 8),
    CAPO9(R.string.capo_9, 9),
    CAPO10(R.string.capo_10, 10),
    CAPO11(R.string.capo_11, 11),
    CAPO12(R.string.capo_12, 12);

    companion object {
        fun findByModifier(modifier: Int?): CapoPosition {
            // Null means 0; values outside 0..12 make first throw NoSuchElementException.
            return values().first { it.modifier == (modifier ?: 0) }
        }

        fun Context.findByCapoDesc(capoDesc: String?): CapoPosition {
            // Unmatched or null text falls back to NO_CAPO.
            return values().find { getText(it.capoDesc) == capoDesc }
                ?: NO_CAPO
        }
    }
}
