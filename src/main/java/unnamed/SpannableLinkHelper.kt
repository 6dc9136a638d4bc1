package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/** Turns each "[label](KEY)" in a text into a link showing label that calls onClick(KEY). */
object SpannableLinkHelper {
    private val LINK = Regex("\\[([^]]+)]\\(([^)]+)\\)")

    fun addLinks(text: CharSequence, onClick: (String) -> Unit): CharSequence {
        val out = SpannableStringBuilder(text)
        for (match in LINK.findAll(text).toList().asReversed()) {
            val (label, key) = match.destructured
            out.replace(match.range.first, match.range.last + 1, label)
            out.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(key)
            }, match.range.first, match.range.first + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return out
    }
}
