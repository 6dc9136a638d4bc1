/*
 * Composable that shows prefix, linked text and suffix as one clickable line and calls back only
 * when the linked part is tapped.
 */
package unnamed

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
fun LinkText(
    prefix: String = "",
    markedText: String,
    suffix: String = "",
    url: String,
    onUrlClick: () -> Unit,
    spanStyle: SpanStyle,
    linkedTextStyle: SpanStyle
) {
    // Parts are always joined by single spaces, so an empty suffix still leaves a trailing space;
    // prefix "Read" and markedText "terms" give "Read terms ".
    val text = "$prefix $markedText $suffix"
    val annotatedString = buildAnnotatedString {
        withStyle(spanStyle) {
            append(text)
        }

        // markedText starts right after the prefix and its joining space.
        val startIndex = prefix.length + 1

        // The URL tag covers only the marked text; in that example it spans offsets 5 to 10.
        addStringAnnotation(tag = "URL", annotation = url, start = startIndex, end = startIndex + markedText.length)
        addStyle(linkedTextStyle, startIndex, startIndex + markedText.length)
    }

    ClickableText(
        text = annotatedString
    ) {
        val annotations =
            annotatedString.getStringAnnotations(
                tag = "URL",
                start = it,
                end = it
            )
        // Only taps inside the marked span find an annotation; the url is not passed on, since
        // onUrlClick takes no arguments.
        annotations.firstOrNull()?.let { _ ->
            onUrlClick()
        }
    }
}
