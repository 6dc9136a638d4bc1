/*
 * Renders the academy header as a centered column: a title, a spacer, an optional language
 * warning, then one centered paragraph that joins two string resources in different colors. Font
 * size, spacing, line height and title style all come from the object screenConfiguration returns
 * for the orientation and tablet flags, which are passed to it with the portrait flag first.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.fennenex.cifraclub.R

@Composable
fun AcademyHeader(isTablet: Boolean, isPortrait: Boolean) {
    val languageWarning = stringResource(R.string.academy_language_warning)
    val content = screenConfiguration(isPortrait, isTablet)
    val learnFromScratch = stringResource(R.string.learn_from_scratch_to_advanced)
    val description = stringResource(R.string.academy_description)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AcademyTitle(R.string.enjoy_academy, content.titleTextStyle, content.titleColor)
        Spacer(modifier = Modifier.height(content.spacing))
        // The warning row is left out entirely when the resolved string is empty.
        if (languageWarning.isNotEmpty()) {
            LanguageWarning(languageWarning)
        }
        Text(buildAnnotatedString {
            withStyle(
                style = ParagraphStyle(
                    textAlign = TextAlign.Center,
                    lineHeight = content.lineHeight
                )
            ) {
                withStyle(
                    style = SpanStyle(
                        color = AppColors.accent,
                        fontSize = content.fontSize,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(learnFromScratch)
                }
                // The separating space sits outside both spans, so it takes only the paragraph
                // style and neither span's color nor font size.
                append(" ")
                withStyle(
                    style = SpanStyle(
                        color = AppColors.textSecondary,
                        fontSize = content.fontSize
                    )
                ) {
                    append(description)
                }
            }
        })
    }

}
