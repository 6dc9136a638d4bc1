package unnamed

import android.text.SpannableStringBuilder

/**
 * One block of a parsed sheet. text is what is shown; a section that depends on the screen width
 * rebuilds it in setWidth.
 */
abstract class CifraSection(@JvmField var content: String, val type: SectionType) {

    enum class SectionType { TEXT, CHORDS, TABLATURE }

    @JvmField
    var text: CharSequence = content

    private var idealWidth = 0

    /** Lines the section takes as shown; the adapter places its banners by them. */
    val lineCount: Int
        get() = text.count { it == '\n' } + 1

    fun getIdealWidth(): Int = idealWidth

    open fun setWidth(width: Int) {
        idealWidth = width
    }

    open fun appendTo(sb: SpannableStringBuilder) {
        sb.append(text)
    }
}
