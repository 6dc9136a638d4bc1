/*
 * Composes the subscription benefits block: a centered title, a spacer and one centered paragraph
 * that alternates body-colored text with highlighted semibold phrases. Font sizes, line heights
 * and spacing come from screenConfiguration, which picks them from the tablet and landscape flags.
 * All wording comes from string resources, so the sentence follows the device locale, and only the
 * order of the pieces and the punctuation between them are fixed here.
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
fun SubscriptionBenefits(isLandscape: Boolean, isTablet: Boolean) {

    /* -----------------------------------------
    DEPENDENCIES
    ----------------------------------------- */

    val c = screenConfiguration(isTablet = isTablet, isLandscape = isLandscape)

    /* -----------------------------------------
    CONST
    ----------------------------------------- */

    val subscribingToProText = stringResource(R.string.subscribing_to_pro)
    val browseWithoutAdsText = stringResource(R.string.browse_without_ads)
    val hasAccessText = stringResource(R.string.has_access)
    val exclusiveFeaturesText = stringResource(R.string.exclusive_features)
    val productsDiscountText = stringResource(R.string.products_discount)
    val muchMoreText = stringResource(R.string.much_more)

    /* -----------------------------------------
    CONTENT
    ----------------------------------------- */

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The title has its own font size and line height, separate from the paragraph's
        // c.fontSize and c.lineHeight.
        SubscribeAndEnjoy(R.string.subscribe_and_enjoy, c.titleFontSize, c.titleLineHeight)

        // The gap between the title and the paragraph grows or shrinks with the screen
        // configuration.
        Spacer(modifier = Modifier.height(c.spacing))

        Text(
            text = buildAnnotatedString {

                // One ParagraphStyle wraps every span, so the whole sentence is centered and
                // shares one line height; the inner spans change only color, size and weight.
                withStyle(
                    style = ParagraphStyle(
                        textAlign = TextAlign.Center,
                        lineHeight = c.lineHeight
                    )
                ) {

                    // Each span sets c.fontSize itself because the ParagraphStyle has no font
                    // size; text without a span falls back to the Text defaults.
                    withStyle(SpanStyle(color = AppColors.getBody(), fontSize = c.fontSize)) {
                        append(subscribingToProText)
                    }

                    // The separating spaces are added outside any SpanStyle, so they take the
                    // default color and size instead of c.fontSize.
                    append(" ")

                    withStyle(
                        SpanStyle(
                            color = AppColors.getHighlight(),
                            fontSize = c.fontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(browseWithoutAdsText)
                    }

                    withStyle(SpanStyle(color = AppColors.getBody(), fontSize = c.fontSize)) {
                        // The commas sit inside body-colored spans, so the punctuation never picks
                        // up the highlight color or semibold weight.
                        append(", ")
                        append(hasAccessText)
                    }

                    append(" ")

                    withStyle(
                        SpanStyle(
                            color = AppColors.getHighlight(),
                            fontSize = c.fontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(exclusiveFeaturesText)
                    }

                    withStyle(SpanStyle(color = AppColors.getBody(), fontSize = c.fontSize)) {
                        // The comma here is the only text in its span and keeps the body color
                        // between the two highlighted phrases.
                        append(", ")
                    }

                    withStyle(
                        SpanStyle(
                            color = AppColors.getHighlight(),
                            fontSize = c.fontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(productsDiscountText)
                    }

                    // The discount phrase and much_more are joined only by a space, so any linking
                    // word between them must come from the resource text.
                    append(" ")

                    withStyle(SpanStyle(color = AppColors.getBody(), fontSize = c.fontSize)) {
                        append(muchMoreText)
                    }
                }
            }
        )
    }

}
