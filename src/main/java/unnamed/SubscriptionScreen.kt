/*
 * Renders a full-screen, vertically scrolling subscription page. The top shows layered corner
 * artwork behind a close button, a two-tone title and a subtitle. Below come an illustration with
 * a card laid over it, the Pro and Academy plan cards, a help section and a tappable terms-of-use
 * line. Prices, promotion values and click callbacks all come from the caller and are passed
 * through unchanged, so price formatting and what each tap does are decided outside this code.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

object SubscriptionScreen {

    /**
     * The Pro prices, promotion flag, discount and Pro offer text go to PricingPlanCard, and the
     * three Academy values go to PlanOfferCard. termsOfUseUrl is only stored as the link
     * annotation. The link tap itself reaches the caller through onTermsOfUseClicked, which takes
     * no arguments.
     */
    @Composable
    fun ShowSubscriptionPlans(
        yearlyProPlanPrice: String,
        monthlyProPlanPrice: String,
        yearlyProPricePerMonth: String,
        monthlyProPricePerYear: String,
        yearlyAcademyPlanPrice: String,
        yearlyAcademyPricePerMonth: String,
        showPromotion: Boolean,
        discountPercent: Int,
        promotionalOfferProText: String,
        promotionalOfferAcademyText: String,
        termsOfUseUrl: String,
        onYearlyProPlanClicked: () -> Unit,
        onYearlyAcademyPlanClicked: () -> Unit,
        onMonthlyProPlanClicked: () -> Unit,
        onTermsOfUseClicked: () -> Unit,
        onCloseClicked: () -> Unit
    ) {
        // A transparent status bar lets the unpadded corner images at the top of the Box below
        // show in the bar area. The header column then pads itself clear of the bar.
        val systemUiController = rememberSystemBarStyler()
        systemUiController.setStatusBarColor(Color.Transparent)

        // One scroll state covers the whole page, so the header, plan cards and footer scroll
        // together over the sky background.
        Column(
            modifier = Modifier
                .background(ThemeColors.paletteSky)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A Box draws its children in declaration order. The four corner images therefore sit
            // under the content column declared last, and each foreground image draws over the
            // background image at the same corner.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(DrawableIds.topStartBackground),
                    contentDescription = stringResource(StringIds.topStartBackgroundDescription),
                    modifier = Modifier.align(
                        alignment = Alignment.TopStart,
                    )
                )
                Image(
                    painter = painterResource(DrawableIds.topStartForeground),
                    contentDescription = stringResource(StringIds.topStartForegroundDescription),
                    modifier = Modifier.align(
                        alignment = Alignment.TopStart,
                    )
                )
                // The same background-then-foreground layering is repeated at the top-end corner.
                Image(
                    painter = painterResource(DrawableIds.topEndBackground),
                    contentDescription = stringResource(StringIds.topEndBackgroundDescription),
                    modifier = Modifier.align(
                        alignment = Alignment.TopEnd,
                    )
                )
                Image(
                    painter = painterResource(DrawableIds.topEndForeground),
                    contentDescription = stringResource(StringIds.topEndForegroundDescription),
                    modifier = Modifier.align(
                        alignment = Alignment.TopEnd,
                    )
                )
                // Bar padding applies only to this column, so the close button and title stay out
                // of the system bar areas while the images above stay unpadded.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .systemBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Aligning to End inside a centered column moves only the close button to the
                    // corner. The 16dp side padding keeps it off the screen edge.
                    IconButton(
                        modifier = Modifier
                            .align(alignment = Alignment.End)
                            .padding(horizontal = 16.dp),
                        onClick = onCloseClicked,
                        content = ButtonIcons.close(),
                    )
                    // The title joins two string resources. The prefix keeps the white color given
                    // to Text, and only the highlight span overrides it with bold salmon. For
                    // example, a 4-character prefix and a 3-character highlight give a 7-character
                    // title where only the last 3 characters are styled.
                    val annotatedTitle = buildAnnotatedString {
                        append(text = stringResource(StringIds.titlePrefix))
                        withStyle(
                            style = SpanStyle(
                                color = ThemeColors.paletteSalmon,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append(text = stringResource(StringIds.titleHighlight))
                        }
                    }
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        text = annotatedTitle,
                        color = Color.White,
                        style = AppTypography.headlineStyle,
                    )
                    // There is no top padding here, so the gap to the title is only the title's
                    // own 8dp bottom padding.
                    Text(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            ),
                        text = stringResource(StringIds.subtitle),
                        color = ThemeColors.paletteMint,
                        style = AppTypography.bodyStyle,
                    )
                    // BottomCenter alignment lays the card over the lower edge of the illustration
                    // instead of placing it below.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Image(
                            painter = painterResource(DrawableIds.bottomIllustration),
                            contentDescription = stringResource(StringIds.bottomIllustrationDescription),
                        )
                        // Only the top corners are rounded, and the fill is salmon at 40% alpha
                        // inside a solid 1dp salmon border, so the illustration partly shows
                        // through the card.
                        Card(
                            modifier = Modifier,
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp,
                            ),
                            backgroundColor = ThemeColors.paletteSalmon.copy(alpha = 0.4f),
                            border = BorderStroke(1.dp, ThemeColors.paletteSalmon),
                            content = ButtonIcons.arrow(),
                        )
                    }
                    // This card receives every Pro input, including the promotion flag and
                    // discount. Yearly and monthly taps are reported through separate callbacks.
                    PricingPlanCard(
                        yearlyProPlanPrice = yearlyProPlanPrice,
                        monthlyProPlanPrice = monthlyProPlanPrice,
                        showPromotion = showPromotion,
                        discountPercent = discountPercent,
                        promotionalOfferText = promotionalOfferProText,
                        yearlyProPricePerMonth = yearlyProPricePerMonth,
                        monthlyProPricePerYear = monthlyProPricePerYear,
                        onYearlyPlanClicked = onYearlyProPlanClicked,
                        onMonthlyPlanClicked = onMonthlyProPlanClicked,
                    )
                    // The spacing is 16dp between the two plan cards and 32dp on each side of the
                    // help section.
                    Spacer(
                        modifier = Modifier
                            .height(16.dp),
                    )
                    // The Academy card gets no promotion flag or discount, only its own offer text
                    // and yearly prices.
                    PlanOfferCard(
                        yearlyAcademyPlanPrice = yearlyAcademyPlanPrice,
                        yearlyAcademyPricePerMonth = yearlyAcademyPricePerMonth,
                        promotionalOfferText = promotionalOfferAcademyText,
                        onYearlyPlanClicked = onYearlyAcademyPlanClicked,
                    )
                    Spacer(
                        modifier = Modifier
                            .height(32.dp),
                    )
                    HelpSection()
                    Spacer(
                        modifier = Modifier
                            .height(32.dp),
                    )
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // appVersion holds the termsOfUseLink text and is passed as the format
                        // argument of termsOfUseMessage. The link wording therefore appears inside
                        // fullText wherever the format places its placeholder.
                        val appVersion = stringResource(StringIds.termsOfUseLink)
                        val fullText = stringResource(StringIds.termsOfUseMessage, appVersion)
                        // fullText is the first thing appended, so offsets found in fullText are
                        // also offsets in the built string. Appending anything before it would
                        // shift the link range below.
                        val annotated = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = ThemeColors.paletteMint,
                                    fontSize = AppTypography.bodyStyle.fontSize,
                                    fontWeight = AppTypography.bodyStyle.fontWeight,
                                    fontFamily = AppTypography.bodyStyle.fontFamily,
                                )
                            ) {
                                append(fullText)
                            }
                            // The annotation covers the first occurrence of the link text, with an
                            // exclusive end. For example, a 12-character link found at index 30
                            // gives the range 30 until 42. The style below uses the same range.
                            addStringAnnotation(
                                tag = "URL",
                                annotation = termsOfUseUrl,
                                start = fullText.indexOf(string = appVersion),
                                end = fullText.indexOf(string = appVersion) + appVersion.length,
                            )
                            // This salmon bold style is added after the mint span and overrides
                            // its color and weight on the link characters only. Font size and
                            // family stay those of the body style.
                            addStyle(
                                style = SpanStyle(
                                    color = ThemeColors.paletteSalmon,
                                    fontSize = AppTypography.bodyStyle.fontSize,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppTypography.bodyStyle.fontFamily,
                                ),
                                start = fullText.indexOf(string = appVersion),
                                end = fullText.indexOf(string = appVersion) + appVersion.length,
                            )
                            // The suffix is appended after fullText in plain mint and carries no
                            // annotation, so taps on it fall outside the link range.
                            withStyle(
                                style = SpanStyle(
                                    color = ThemeColors.paletteMint,
                                    fontSize = AppTypography.bodyStyle.fontSize,
                                    fontWeight = AppTypography.bodyStyle.fontWeight,
                                    fontFamily = AppTypography.bodyStyle.fontFamily,
                                )
                            ) {
                                append(stringResource(StringIds.termsOfUseSuffix))
                            }
                        }
                        // The TextStyle sets only centered alignment, because all colors and fonts
                        // come from the spans. The handler is remembered with the text and
                        // callback as keys, so it is rebuilt only when either changes.
                        // getStringAnnotations with start and end both at the tap offset returns
                        // the URL annotation only when the tapped character lies inside the link
                        // range.
                        ClickableText(
                            style = TextStyle(
                                textAlign = TextAlign.Center
                            ),
                            text = annotated,
                            // Only taps on the annotated link part trigger the callback
                            onClick = remember(annotated, onTermsOfUseClicked) {
                                { offset ->
                                    annotated.getStringAnnotations(
                                        tag = "URL", start = offset, end = offset
                                    ).firstOrNull()?.let {
                                        onTermsOfUseClicked()
                                    }
                                }
                            }
                        )
                    }
                    // A Spacer with no set size takes its height from its padding alone. This one
                    // adds room equal to the status and navigation bar insets at the end of the
                    // scrolling content.
                    Spacer(
                        modifier = Modifier
                            .statusBarsPadding()
                            .navigationBarsPadding()
                    )
                }
            }
        }
    }
}
