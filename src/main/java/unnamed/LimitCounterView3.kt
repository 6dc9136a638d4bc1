/*
 * Shows a count-over-limit text for tabs or lists in a TextView supplied by subclasses. The
 * formatted string is split at its first slash, and the count before it is made bold and also red
 * when the caller's check reports that it is close to the limit. Subclasses provide the TextView
 * and the click handling.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

abstract class LimitCounterView3(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    abstract val limitCounterText: TextView

    fun updateLimitText(tabsCount: Int, currentLimit: Int, limitType: CounterType, tabsCountIsCloseToLimit: () -> Boolean) {
        // The when covers both counter types, so each type picks its own format resource.
        val limitText = when (limitType) {
            CounterType.TABS -> LimitStrings.tabsText
            CounterType.LISTS -> LimitStrings.listsText
        }

        // The count and the limit fill the resource's two format arguments.
        val resultText = context.getString(limitText, tabsCount, currentLimit)

        // Get the index of '/' to apply the Span
        val slashIndex = resultText.indexOfFirst { it == '/' }

        // Make the text before '/' bold, and red when close to the limit
        val spannableString = SpannableString(resultText).apply {
            // The formatted text must contain a slash; with none, slashIndex is -1 and setSpan
            // throws. For a text such as "3/10" the index is 1, so only "3" is styled.
            setSpan(
                StyleSpan(Typeface.BOLD),
                0, slashIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The callback is asked again on each update, so the color follows the caller's
            // current state.
            if (tabsCountIsCloseToLimit()) {
                setSpan(
                    ForegroundColorSpan(Color.RED),
                    0, slashIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Set the formatted text to the TextView
        limitCounterText.text = spannableString
    }

    abstract fun setClickListener(onClick: () -> Unit)
}
