/*
 * Holds a chord's title, an optional default name, a representation string and an instrument, and
 * builds a localized description when the title and default name differ. The four-argument
 * constructor sets every field; the one-argument one leaves instrument uninitialized and the other
 * fields null.
 */
package unnamed

import com.fennenex.cifraclub.R

import android.content.Context

open class ChordInstrumentInfo(titleName: String) {
    var titleName: String? = titleName
    private var defaultName: String? = null
    var representation: String? = null
    lateinit var instrument: InstrumentType

    constructor(
        titleName: String,
        defaultName: String,
        instrument: InstrumentType,
        representation: String,
    ) : this(titleName) {
        this.defaultName = defaultName
        this.representation = representation
        this.instrument = instrument
    }

    /** Returns the default name, falling back to the title name when none is set. */
    fun getDefaultName(): String? {
        return if (defaultName != null) defaultName else titleName
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ChordInstrumentInfo) {
            other.titleName == titleName && other.defaultName == defaultName &&
                other.representation == representation && other.instrument === instrument
        } else {
            false
        }
    }

    fun getDescription(context: Context): String? {
        // Both names must be set at this point. With title "X" and default "Y", the resource
        // string gets X and then Y. Equal names give null.
        if (titleName!! != defaultName!!) {
            return context.resources.getString(
                R.string.chord_title_with_default,
                titleName,
                getDefaultName()
            )
        }
        return null
    }
}
