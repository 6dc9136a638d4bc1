/*
 * Draws a centred welcome banner, stacked top to bottom: a title, a platform line, and one
 * paragraph that mixes plain and highlighted phrases. Title colours, font size, line height and
 * spacing come from screenConfiguration, which is built from the isFree and isPro flags. Because
 * of this, every text block shares the same font size and line height. Body colours come from
 * AppColors instead: normal text in textColor, emphasised phrases in highlightColor.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.fennenex.cifraclub.R

@Composable
fun WelcomeBanner(isFree: Boolean, isPro: Boolean) {
    // The title colours, font size, line height and spacer height used below all come from this
    // single configuration value.
    val configuration = screenConfiguration(isFree = isFree, isPro = isPro)

    // Strings are resolved up front because the buildAnnotatedString builder is not a composable
    // scope, so stringResource cannot be called inside it.
    val theBiggestPlatform = stringResource(R.string.the_biggest_platform)
    val moreThan600k = stringResource(R.string.more_than_600k)
    val useWebsite = stringResource(R.string.use_website)
    val buildLists = stringResource(R.string.build_lists)
    val free = stringResource(R.string.free)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        WelcomeTitle(
            R.string.welcome_to_cifra_club,
            configuration.titleColor,
            configuration.subtitleColor
        )
        // The same spacer height separates the title, the platform line and the paragraph.
        Spacer(Modifier.height(configuration.spacerHeight))
        Text(
            text = theBiggestPlatform,
            style = TextStyle(
                color = AppColors.textColor,
                fontSize = configuration.fontSize,
                textAlign = TextAlign.Center,
                lineHeight = configuration.lineHeight,
            ),
        )
        Spacer(Modifier.height(configuration.spacerHeight))
        Text(
            buildAnnotatedString {
                // One ParagraphStyle wraps every span, so the four phrases wrap and centre as a
                // single paragraph with one shared line height.
                withStyle(
                    ParagraphStyle(
                        textAlign = TextAlign.Center,
                        lineHeight = configuration.lineHeight,
                    )
                ) {
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.textColor,
                            fontSize = configuration.fontSize
                        )
                    ) {
                        append(useWebsite)
                    }
                    // Separator spaces are appended outside the styled spans, so they take only
                    // the paragraph style and no span colour, size or weight.
                    append(" ")
                    // Phrases alternate between plain textColor and semibold highlightColor, so
                    // the second and fourth phrases stand out from the first and third.
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.highlightColor,
                            fontSize = configuration.fontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(moreThan600k)
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.textColor,
                            fontSize = configuration.fontSize
                        )
                    ) {
                        append(buildLists)
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.highlightColor,
                            fontSize = configuration.fontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(free)
                    }
                }
            }
        )
    }
}
