package unnamed

import androidx.annotation.StringRes
import com.fennenex.cifraclub.R

/** The label of a fret number beside a chord diagram: 1 to 3 have their own, 0 stands for any other. */
enum class FretOrdinal(val fret: Int, @StringRes val ordinalDesc: Int) {
    OTHER(0, R.string.fret_ordinal_other),
    FIRST(1, R.string.fret_ordinal_1),
    SECOND(2, R.string.fret_ordinal_2),
    THIRD(3, R.string.fret_ordinal_3);

    companion object {
        fun of(fret: Int): FretOrdinal? = entries.firstOrNull { it.fret == fret }
    }
}
