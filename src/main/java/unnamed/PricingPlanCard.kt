/*
 * Draws a pricing card in Compose with a header strip, a yearly plan row holding a logo, an
 * optional discount badge and prices, a yearly plan button, a feature list and a collapsible
 * monthly section. Every price and label arrives as a parameter or a string resource. The only
 * local state is a remembered expansion flag, which is read and written through PlanToggleContent.
 * Tapping the show-more button sets the flag, and the recomposition that follows hides that button
 * and reveals the monthly row and its link. Choosing a plan is left to the two click callbacks.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Prices arrive as preformatted strings and are shown as given, while discountPercent is
 * substituted into the badge and button format strings.
 */
@Composable
fun PricingPlanCard(
    yearlyPlanPrice: String,
    monthlyPlanPrice: String,
    isYearlySelected: Boolean,
    discountPercent: Int,
    promotionalOfferText: String,
    yearlyPricePerMonth: String,
    monthlyPricePerYear: String,
    onYearlyPlanClicked: () -> Unit,
    onMonthlyPlanClicked: () -> Unit
) {
    // The same 16dp rounded shape goes to the Card, so its content is clipped to these corners.
    val shape = RoundedCornerShape(16.dp)
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        shape = shape
    ) {
        Column {
            // The header strip spans the full card width on a frost background, and the 2dp
            // vertical padding keeps it thin.
            Text(
                text = stringResource(StringIds.cardHeader),
                modifier = Modifier
                    .background(ThemeColors.getPaletteFrost())
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                color = ThemeColors.getPaletteSage(),
                style = AppTypography.getSmallBoldStyle()
            )
            // In the upper row, SpaceBetween pushes the logo column to the start and the price
            // column to the end, and both are centered vertically.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The logo is limited to 36dp in height and scaled with Fit, so its aspect
                    // ratio is kept.
                    Image(
                        painter = painterResource(
                            id = DrawableIds.planLogo
                        ),
                        contentDescription = stringResource(StringIds.planLogoDescription),
                        modifier = Modifier.height(36.dp),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(
                        modifier = Modifier.height(2.dp)
                    )
                    // The badge appears only while yearly is selected, with discountPercent
                    // filling the format string.
                    if (isYearlySelected) {
                        Text(
                            text = stringResource(StringIds.discountBadge, discountPercent),
                            modifier = Modifier
                                .background(
                                    ThemeColors.getPaletteGold(),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = ThemeColors.getPaletteSalmon(),
                            style = AppTypography.getButtonStyle()
                        )
                    }
                }
                // This column is end-aligned, and SpaceBetween spreads the struck price, the main
                // price and the per-month line over the column height.
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.End
                ) {
                    // monthlyPricePerYear is shown here as a struck-out reference price beside the
                    // yearly price.
                    Text(
                        text = monthlyPricePerYear,
                        modifier = Modifier
                            .drawWithContent {
                                // The text is drawn first so that the line lands on top of it;
                                // drawing it afterwards would let the glyphs paint over the
                                // stroke.
                                drawContent()
                                // Strike-through line across the vertical middle of the text
                                val strokeWidth = 0.5.dp.toPx()
                                // The line sits at half the measured height, so text 40px tall
                                // gives y = 20px; the 0.5dp stroke becomes 1px at density 2.
                                val y = size.height / 2
                                drawLine(
                                    color = ThemeColors.getPaletteLavender(),
                                    start = Offset(0f, y),
                                    end = Offset(size.width, y),
                                    strokeWidth = strokeWidth
                                )
                            },
                        color = ThemeColors.getPaletteLavender(),
                        style = AppTypography.getSmallBoldStyle().copy(
                            fontWeight = FontWeight.Normal
                        )
                    )
                    // The price is followed by a suffix span in 14sp normal weight with 0.1sp
                    // letter spacing, so the suffix is styled apart from the price itself.
                    val annotatedString = buildAnnotatedString {
                        append(yearlyPlanPrice)
                        withStyle(
                            style = SpanStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = 0.1.sp
                            )
                        ) {
                            append(stringResource(StringIds.yearlyPriceSuffix))
                        }
                    }
                    // The combined text is handed to TrialNote together with 16.sp.
                    TrialNote(annotatedString, 16.sp)
                    Text(
                        text = stringResource(StringIds.yearlyPricePerMonthFormat, yearlyPricePerMonth),
                        color = ThemeColors.getPaletteSage(),
                        style = AppTypography.getCaptionStyle()
                    )
                }
            }
            // The button label includes the discount under the same condition as the badge above.
            val planButtonText = if (isYearlySelected) {
                stringResource(StringIds.yearlyButtonWithDiscount, discountPercent)
            } else {
                stringResource(StringIds.yearlyButton)
            }
            // The yearly button calls onYearlyPlanClicked whatever the value of isYearlySelected.
            PlanButton(
                ThemeColors.getPaletteSage(),
                planButtonText,
                Modifier.fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 16.dp),
                onClick = onYearlyPlanClicked
            )
            // The four feature strings are collected in a fixed order and converted through
            // ListHelpers.toList before FeatureList receives them.
            val arrayOf = arrayOf<String>(
                stringResource(StringIds.firstFeature),
                stringResource(StringIds.secondFeature),
                stringResource(StringIds.thirdFeature),
                stringResource(StringIds.fourthFeature)
            )
            FeatureList(ListHelpers.toList(arrayOf))
            // remember keeps the flag across recompositions, so the expansion lasts while the card
            // stays in composition; nothing in this card sets it back to false.
            val isExpanded = remember { mutableStateOf(false) }
            // The show-more button shows only while the section is collapsed; once it is tapped
            // the flag becomes true, and this branch is dropped on the next recomposition.
            if (!PlanToggleContent.readFlag(isExpanded)) {
                RoundedTextButton(
                    stringResource(StringIds.showMorePlans),
                    Modifier.fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .height(40.dp),
                    {
                        PlanToggleContent.updateFlag(isExpanded, true)
                    }
                )
            }
            // The flag is read a second time instead of using an else branch; both reads in one
            // composition return the same value, so exactly one of the two blocks is shown.
            if (PlanToggleContent.readFlag(isExpanded)) {
                // The expanded section opens with a divider and a 16dp gap that separate it from
                // the yearly part.
                Column(Modifier.fillMaxWidth()) {
                    Divider()
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    Text(
                        text = stringResource(StringIds.monthlyPlanHeader),
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeColors.getPaletteSage(),
                        fontSize = 14.sp,
                        style = AppTypography.getSmallBoldStyle()
                    )
                    // The monthly row repeats the layout of the yearly row, but without the badge
                    // or a struck price.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Image(
                            painter = painterResource(
                                id = DrawableIds.planLogo
                            ),
                            contentDescription = stringResource(StringIds.planLogoDescription),
                            modifier = Modifier.height(36.dp),
                            contentScale = ContentScale.Fit
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.End
                        ) {
                            val annotatedString = buildAnnotatedString {
                                append(monthlyPlanPrice)
                                withStyle(
                                    style = SpanStyle(
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        letterSpacing = 0.1.sp
                                    )
                                ) {
                                    append(stringResource(StringIds.monthlyPriceSuffix))
                                }
                            }
                            TrialNote(annotatedString, 16.sp)
                            // monthlyPricePerYear fills the per-year format here, and the same
                            // value appears struck out in the yearly column.
                            Text(
                                text = stringResource(StringIds.monthlyPricePerYearFormat, monthlyPricePerYear),
                                color = ThemeColors.getPaletteSage(),
                                style = AppTypography.getCaptionStyle()
                            )
                        }
                    }
                    // The monthly choice is a text link rather than a filled button, and it calls
                    // onMonthlyPlanClicked.
                    TextLink(
                        stringResource(StringIds.monthlyButton),
                        Modifier.fillMaxWidth()
                            .height(40.dp)
                            .padding(horizontal = 16.dp),
                        onMonthlyPlanClicked
                    )
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                }
            }
            // An empty promotional text skips both the text and its 16dp spacer, so no trailing
            // gap is left.
            if (promotionalOfferText.isNotEmpty()) {
                Text(
                    text = promotionalOfferText,
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = ThemeColors.getPaletteLavender(),
                    style = AppTypography.getCaptionStyle()
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }
        }
    }
}
