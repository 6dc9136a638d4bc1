/*
 * Renders a rules sentence in which the terms phrase is a tappable link. The phrase is resolved
 * first and formatted into the sentence. The builder then styles the whole text and marks the
 * phrase's range with a URL annotation and link color. Taps are mapped to character offsets, and
 * only taps inside that range call back.
 */
package unnamed

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

/**
 * Displays the rules message in which the terms description part is a link;
 * clicking on that link calls [onUrlClicked]
 *
 * @param termsOfUseUrl the url attached to the link annotation
 * @param onUrlClicked called when the link is clicked
 */
@Composable
fun TermsOfUseText(
    termsOfUseUrl: String,
    onUrlClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val linkText = stringResource(id = R.string.terms_description)
    // Embedding the phrase in the sentence lets indexOf locate it below.
    val text = stringResource(id = R.string.see_rules, linkText)

    val annotatedString = buildAnnotatedString {
        val spanStyle = SpanStyle(
            color = AppColors.textColor(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )

        val linkStyle = spanStyle.copy(
            color = AppColors.linkColor()
        )

        withStyle(style = spanStyle) { append(text) }
        // For example, a 5-character phrase found at offset 10 covers offsets 10 to 15, with the
        // end exclusive.
        addUrlAnnotation(
            url = termsOfUseUrl,
            start = text.indexOf(linkText),
            end = text.indexOf(linkText) + linkText.length,
            style = linkStyle
        )
    }

    // Looks up URL-tagged annotations at the tapped offset. A tap outside the link finds none and
    // does nothing.
    val onLinkClick = { offset: Int ->
        val linkClickAnnotation = annotatedString.getStringAnnotations(
            tag = "URL",
            start = offset,
            end = offset,
        ).firstOrNull()

        if (linkClickAnnotation != null) {
            onUrlClicked()
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        onClick = onLinkClick
    )
}

/**
 * Tags and styles the same range together, so the clickable span and its link color always match.
 */
fun AnnotatedString.Builder.addUrlAnnotation(url: String, start: Int, end: Int, style: SpanStyle) {
    addStringAnnotation(
        tag = "URL",
        annotation = url,
        start = start,
        end = end,
    )
    addStyle(
        style = style,
        start = start,
        end = end,
    )
}
