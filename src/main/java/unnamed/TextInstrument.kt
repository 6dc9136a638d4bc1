/*
 * Represents either all instruments or a single Instrument. Each case has a string resource for
 * display and a string key from toString, and fromName parses that key back into a case.
 */
package unnamed

import androidx.annotation.StringRes
import com.fennenex.cifraclub.R

sealed class TextInstrument(@StringRes open val textResId: Int) {
    class All : TextInstrument(textResId = R.string.all) {
        override fun toString() = "all"

        companion object {
            val ALL = All()
        }
    }

    class Single(val instrument: Instrument) : TextInstrument(instrument.instrumentName) {
        override val textResId = instrument.instrumentName

        override fun toString() = instrument.id
    }

    /**
     * Each subclass must supply its own key, because fromName matches names against toString.
     */
    abstract override fun toString(): String

    companion object {
        /**
         * Tries "all" first, then Instrument.fromName, and a name that matches neither throws
         * IllegalArgumentException.
         */
        fun fromName(name: String): TextInstrument =
            All.ALL.takeIf { it.toString() == name }
                ?: Instrument.fromName(name)?.let { Single(it) }
                ?: throw IllegalArgumentException("Instrument with name '$name' not found")
    }
}
