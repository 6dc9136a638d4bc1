package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/**
 * A parsed sheet's rows for the sheet list: first the header row (instrument, capo, tuning, the key
 * played and the key heard), then the sections; and what tablature's collapse, expand and opening
 * tell the screen.
 */
class SectionManager(private val sections: List<CifraSection>) {

    class HeaderSection(val instrument: InstrumentType, val capo: Int, val tuningName: String, val keyPlayed: String?, val keyHeard: String?) :
        CifraSection(listOfNotNull(keyHeard, keyPlayed?.takeIf { it != keyHeard }, tuningName, "capo $capo".takeIf { capo > 0 }).joinToString(" · "), SectionType.TEXT) {

        /** The key (and the key played, when a capo or tuning moves it), the capo and the tuning, each a tap that opens its picker. */
        fun text(context: Context, onTone: () -> Unit, onCapo: () -> Unit, onTuning: () -> Unit): CharSequence {
            val key = keyHeard + (keyPlayed?.takeIf { it != keyHeard }?.let { " ($it)" } ?: "")
            val parts = listOf(key to onTone, context.getString(CapoPosition.findByModifier(capo).capoDesc) to onCapo, tuningName to onTuning)
            return SpannableStringBuilder().apply {
                parts.forEachIndexed { i, (label, onClick) ->
                    if (i > 0) append("  ·  ")
                    append(label, object : ClickableSpan() { override fun onClick(widget: View) = onClick() }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private var header: HeaderSection? = null
    var onCollapse: () -> Unit = {}
        private set
    var onExpand: () -> Unit = {}
        private set
    var onTabsOpened: () -> Unit = {}
        private set

    /** The rows shown: the header (once set up) and the sections. */
    val cifraSections: List<CifraSection>
        get() = listOfNotNull(header) + sections

    fun setup(
        instrument: InstrumentType, capo: Int, tuningName: String, keyPlayed: String?, keyHeard: String?,
        onCollapse: () -> Unit, onExpand: () -> Unit, onTabsOpened: () -> Unit,
    ) {
        header = HeaderSection(instrument, capo, tuningName, keyPlayed, keyHeard)
        this.onCollapse = onCollapse
        this.onExpand = onExpand
        this.onTabsOpened = onTabsOpened
    }

    /** Selects a row; a row that is not there selects nothing. */
    fun select(index: Int, onSelected: () -> Unit) {
        if (index in cifraSections.indices) onSelected()
    }

    private var lineSize = 0

    /** Lays every section out again for lines of this many characters; false when they already were. */
    fun setLineSize(charsPerLine: Int): Boolean {
        if (charsPerLine == lineSize) return false
        lineSize = charsPerLine
        sections.forEach { it.setWidth(charsPerLine) }
        return true
    }
}
