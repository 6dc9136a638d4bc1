/*
 * Composable that shows a count against a limit using the lists or tabs counter string, drawing
 * the part before the first slash in bold, optionally highlighted, and the rest in the normal text
 * color.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.fennenex.cifraclub.R

@Composable
fun LimitCounterText(count: Int, currentLimit: Int, limitType: ListLimitType, highlighted: Boolean) {
    val context = LocalContext.current
    val stringRes = when (limitType) {
        ListLimitType.LISTS -> R.string.limit_lists_counter
        ListLimitType.TABS -> R.string.limit_tabs_counter
    }
    val formattedString = context.getString(stringRes, count, currentLimit)

    // Finds the first '/'; the resource text must contain one, since with -1 the substring calls
    // below would throw.
    var separatorIndex = -1
    for (i in formattedString.indices) {
        if (formattedString[i] == '/') {
            separatorIndex = i
            break
        }
    }

    Text(
        text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = if (highlighted) AppColors.highlightColor() else AppColors.textColor(),
                    fontWeight = FontWeight.Bold,
                )
            ) {
                // For formatted text such as "3/10" this span gets "3".
                append(formattedString.substring(0, separatorIndex))
            }
            withStyle(
                SpanStyle(
                    color = AppColors.textColor(),
                )
            ) {
                // The slash itself starts the second span, so "3/10" yields "/10" in the plain
                // color.
                append(formattedString.substring(separatorIndex))
            }
        }
    )
}
