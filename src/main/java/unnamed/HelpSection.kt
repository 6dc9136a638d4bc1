/*
 * Renders a header over a vertical list of benefit cards in Compose. The benefits are a hard-coded
 * list of five ProBenefit values that hold only resource ids, and each id becomes text or a
 * painter at draw time through stringResource and painterResource. The header is an image with a
 * white title drawn over it, followed by a 32dp gap. Each rounded navy card then stacks a title
 * row, made of the title text and a circled icon, above a description line.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun HelpSection() {
    // The list is rebuilt on each recomposition, but it holds only ids, so text is resolved later.
    // The arguments are positional, so each group must follow the order of ProBenefit's
    // constructor. Swapping two string ids would still compile but put the wrong text in a slot,
    // because all four are read below as titleId, iconId, descriptionId and accessibilityTextId.
    val benefits = listOf(
        ProBenefit(
            StringIds.firstBenefitTitle,
            DrawableIds.firstBenefitIcon,
            StringIds.firstBenefitDescription,
            StringIds.firstBenefitIconDescription
        ),
        ProBenefit(
            StringIds.secondBenefitTitle,
            DrawableIds.secondBenefitIcon,
            StringIds.secondBenefitDescription,
            StringIds.secondBenefitIconDescription
        ),
        ProBenefit(
            StringIds.thirdBenefitTitle,
            DrawableIds.thirdBenefitIcon,
            StringIds.thirdBenefitDescription,
            StringIds.thirdBenefitIconDescription
        ),
        ProBenefit(
            StringIds.fourthBenefitTitle,
            DrawableIds.fourthBenefitIcon,
            StringIds.fourthBenefitDescription,
            StringIds.fourthBenefitIconDescription
        ),
        ProBenefit(
            StringIds.fifthBenefitTitle,
            DrawableIds.fifthBenefitIcon,
            StringIds.fifthBenefitDescription,
            StringIds.fifthBenefitIconDescription
        )
    )

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box stacks its children and draws later ones on top, so the title Text overlays the
        // image, with both aligned to the top centre.
        Box(
            contentAlignment = Alignment.TopCenter
        ) {
            Image(
                painter = painterResource(DrawableIds.headerImage),
                contentDescription = stringResource(StringIds.headerImageDescription)
            )
            // The 273dp width caps the title's line length, so a longer title wraps onto more
            // lines instead of spreading wider.
            Text(
                text = stringResource(StringIds.headerTitle),
                modifier = Modifier.width(273.dp),
                color = Color.White,
                style = AppTypography.titleStyle,
            )
        }
        Spacer(
            modifier = Modifier.height(32.dp)
        )
        // spacedBy puts 16dp only between consecutive cards and none before the first or after the
        // last, so the five cards get four gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            benefits.forEach { benefit ->
                Card(
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = ThemeColors.paletteNavy
                ) {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // With weight(1f), the Row measures the spacer and icon first and
                            // gives the title whatever width remains. A long title therefore wraps
                            // and is cut off after two lines instead of pushing the icon out of
                            // the card.
                            Text(
                                text = stringResource(benefit.titleId),
                                modifier = Modifier.weight(1f),
                                color = Color.White,
                                maxLines = 2,
                                style = AppTypography.bodyBoldStyle,
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            // Modifier order matters here: background comes before padding, so the
                            // violet circle covers the full bounds including the 6dp inset and
                            // leaves a violet ring around the salmon-tinted glyph. Reversing the
                            // two would shrink the circle to the glyph's own size.
                            Icon(
                                painter = painterResource(benefit.iconId),
                                contentDescription = stringResource(benefit.accessibilityTextId),
                                modifier = Modifier
                                    .background(
                                        color = ThemeColors.paletteViolet,
                                        shape = CircleShape,
                                    )
                                    .padding(6.dp),
                                tint = ThemeColors.paletteSalmon,
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // The description has no maxLines, so a long text grows the card's height
                        // rather than being cut off.
                        Text(
                            text = stringResource(benefit.descriptionId),
                            color = ThemeColors.paletteMint,
                            style = AppTypography.overlineStyle,
                        )
                    }
                }
            }
        }
    }
}
