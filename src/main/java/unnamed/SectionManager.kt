package unnamed

/**
 * A parsed sheet's rows for the sheet list: first the header row (instrument, capo, tuning, the key
 * played and the key heard), then the sections; and what tablature's collapse, expand and opening
 * tell the screen.
 */
class SectionManager(private val sections: List<CifraSection>) {

    class HeaderSection(val instrument: InstrumentType, val capo: Int, val tuningName: String, val keyPlayed: String?, val keyHeard: String?) :
        CifraSection(listOfNotNull(keyHeard, keyPlayed?.takeIf { it != keyHeard }, tuningName, "capo $capo".takeIf { capo > 0 }).joinToString(" · "), SectionType.TEXT)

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

    /** Lays every section out again for lines of this many characters. */
    fun setLineSize(charsPerLine: Int) {
        sections.forEach { it.setWidth(charsPerLine) }
    }
}
