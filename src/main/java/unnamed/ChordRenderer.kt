package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

/**
 * Text with chords in it: the chord marks are taken out and each chord name is shown bold, in the
 * highlight colour, and can be tapped.
 */
open class ChordRenderer(content: String, positions: List<Chord>?, private val options: Chord.ChordOptions?) :
    CifraSection(content, SectionType.CHORDS) {

    val chords: List<Chord> = positions ?: emptyList()

    init {
        val sb = SpannableStringBuilder(extractChords(content, chords, 0, 0, content.length).text)
        renderChords(chords, 0, sb, options)
        text = sb
    }

    /** The text without marks, and how many mark characters went before and inside the range. */
    class LayoutResult(val text: String, val offset: Int, val innerOffset: Int)

    companion object {
        private val MARKS_LENGTH = TabMarker.ACORDE_BEGIN.mark.length + TabMarker.ACORDE_END.mark.length
        private var highlightColor = Color.rgb(0xFF, 0x66, 0x00)

        @JvmStatic
        fun setHighlightColor(color: Int) {
            highlightColor = color
        }

        /**
         * Takes the chord marks out of text. The chords' ranges are in the coordinates of the text
         * the range belongs to; shift moves them into text's. Each chord's range becomes that of its
         * name in the returned text, and its name is set.
         */
        @JvmStatic
        fun extractChords(text: String, chords: List<Chord>?, shift: Int, rangeStart: Int, rangeEnd: Int): LayoutResult {
            val sb = StringBuilder(text)
            var removed = 0
            var offset = 0
            var innerOffset = 0
            chords?.forEach { chord ->
                val start = chord.range.start + shift - removed
                val nameLength = chord.range.end - chord.range.start - MARKS_LENGTH
                sb.delete(start, start + TabMarker.ACORDE_BEGIN.mark.length)
                sb.delete(start + nameLength, start + nameLength + TabMarker.ACORDE_END.mark.length)
                when {
                    chord.range.start < rangeStart -> offset += MARKS_LENGTH
                    chord.range.start < rangeEnd -> innerOffset += MARKS_LENGTH
                }
                removed += MARKS_LENGTH
                chord.range.start = start
                chord.range.end = start + nameLength
                chord.name = sb.substring(start, start + nameLength)
            }
            return LayoutResult(sb.toString(), offset, innerOffset)
        }

        /** Moves every chord that starts at or after position by delta. */
        @JvmStatic
        fun adjustChords(chords: List<Chord>?, position: Int, delta: Int) {
            chords?.forEach {
                if (it.range.start >= position) {
                    it.range.start += delta
                    it.range.end += delta
                }
            }
        }

        /** Marks each chord that lies inside sb as a bold, coloured, tappable name. */
        @JvmStatic
        fun renderChords(chords: List<Chord>?, idealWidth: Int, sb: SpannableStringBuilder, options: Chord.ChordOptions?) {
            chords?.forEach { chord ->
                if (chord.range.start < 0 || chord.range.end > sb.length) return@forEach
                val flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                sb.setSpan(StyleSpan(Typeface.BOLD), chord.range.start, chord.range.end, flags)
                sb.setSpan(ForegroundColorSpan(highlightColor), chord.range.start, chord.range.end, flags)
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        options?.onChordClick(chord)
                    }

                    override fun updateDrawState(ds: TextPaint) {}
                }, chord.range.start, chord.range.end, flags)
            }
        }
    }
}
