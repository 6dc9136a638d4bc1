/*
 * Draws a rounded, padded card that offers a yearly plan. From top to bottom it shows a full-width
 * header strip, then a row with a logo and a badge on the left and the yearly price and per-month
 * price on the right. Below that come a full-width button that calls onYearlyPlanClicked, and a
 * list of four feature strings. The card ends with an optional navigation note and an optional
 * promotional note. The only inputs that change the layout are whether the navigation string
 * resource and promotionalOfferText are empty, and together they decide the trailing spacing.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PlanOfferCard(
    yearlyPlanPrice: String,
    yearlyPricePerMonth: String,
    promotionalOfferText: String,
    onYearlyPlanClicked: () -> Unit
) {
    // Visibility depends on the resolved resource text, so a resource that resolves to an empty
    // string hides the note with no other flag needed.
    val navigationText = stringResource(StringIds.navigationText)
    val isNavigationTextVisible = navigationText.isNotEmpty()
    Card(
        shape = RoundedCornerShape(16.dp),
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The background comes before the fill and padding modifiers, so the tinted strip
            // covers the whole card width and the 2dp vertical padding.
            Text(
                text = stringResource(StringIds.planHeaderText),
                color = ThemeColors.paletteSage,
                style = AppTypography.smallBoldStyle,
                modifier = Modifier
                    .background(ThemeColors.paletteFrost)
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
            )
            // SpaceBetween pushes the logo column to the start edge and the price column to the
            // end edge, with any spare width between them.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // The height is fixed at 40dp and Fit keeps the image's aspect ratio, so the
                    // logo's width follows from its shape.
                    Image(
                        painter = painterResource(DrawableIds.planLogo),
                        contentDescription = stringResource(StringIds.planLogoDescription),
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.height(40.dp)
                    )
                    Spacer(Modifier.height(2.dp))
                    // The background comes before the padding, so the rounded colored pill
                    // includes the 4dp by 8dp padding around the badge text.
                    Text(
                        text = stringResource(StringIds.planBadgeText),
                        color = ThemeColors.paletteSalmon,
                        style = AppTypography.buttonStyle,
                        modifier = Modifier
                            .background(
                                color = ThemeColors.paletteGold,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(vertical = 4.dp, horizontal = 8.dp)
                    )
                }
                Column(
                    modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Center
                ) {
                    // Yearly price followed by a smaller suffix
                    AnnotatedText(
                        AnnotatedString.Builder().apply {
                            // The price is appended without a span, while only the suffix gets the
                            // 14sp normal-weight style. For example, a price of "$59.99" is drawn
                            // in the base style and the suffix follows in the smaller style.
                            append(yearlyPlanPrice)
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    letterSpacing = 0.1.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(stringResource(StringIds.yearlyPriceSuffix))
                            }
                        }.toAnnotatedString(),
                        initialFontSize = 16.sp
                    )
                    // yearlyPricePerMonth is passed as a format argument into the string resource.
                    Text(
                        text = stringResource(StringIds.yearlyPricePerMonthText, yearlyPricePerMonth),
                        color = ThemeColors.paletteSage,
                        style = AppTypography.captionStyle
                    )
                }
            }
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 16.dp),
                buttonText = stringResource(StringIds.yearlyPlanButtonText),
                backgroundColor = ThemeColors.paletteSage,
                onButtonClick = onYearlyPlanClicked
            )
            // The four feature strings are passed in a fixed order, and that order is the order
            // the list receives.
            FeatureList(
                texts = listOf(
                    stringResource(StringIds.planFeatureOne),
                    stringResource(StringIds.planFeatureTwo),
                    stringResource(StringIds.planFeatureThree),
                    stringResource(StringIds.planFeatureFour)
                )
            )
            // When only this note is shown, its 16dp bottom padding is the card's final spacing.
            if (isNavigationTextVisible) {
                Text(
                    text = stringResource(StringIds.navigationText),
                    color = ThemeColors.paletteLavender,
                    style = AppTypography.captionStyle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                )
            }
            // The 24dp gap is added only when both notes are shown, so it always sits between
            // them. If neither is shown, the card ends directly after the feature list.
            if (promotionalOfferText.isNotEmpty() && isNavigationTextVisible) {
                Spacer(Modifier.height(24.dp))
            }
            if (promotionalOfferText.isNotEmpty()) {
                Text(
                    text = promotionalOfferText,
                    color = ThemeColors.paletteLavender,
                    style = AppTypography.captionStyle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
                // This is the bottom margin when the promotional note is the last item. With both
                // notes shown, the sequence is navigation note (16dp bottom padding), 24dp gap,
                // promotional note, then 16dp.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
