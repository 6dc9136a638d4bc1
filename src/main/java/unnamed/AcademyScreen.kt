/*
 * Builds a promotional screen on a ConstraintLayout: a rounded gradient panel fills the top, the
 * logo sits above a row of course cards, and the text, optional language notice and action button
 * sit below the row. Sizes come from an AcademyMetrics chosen by rememberAcademyMetrics from the
 * two layout flags. isCentered also switches the text alignment and spacing, and isOpen picks the
 * button label. An empty box laid over the card row absorbs pointer input, so the row receives no
 * touches.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.fennenex.cifraclub.R

@Composable
fun AcademyScreen(
    showLanguageWarning: Boolean,
    isCentered: Boolean,
    isOpen: Boolean,
    scrollDelay: Long,
    scrollSpeed: Float,
    onButtonClick: () -> Unit,
    academyCoursesList: List<InstructorType>,
) {
    // Recomputed only when one of the two flags changes, so recompositions caused by other
    // parameters reuse the same metrics object.
    val metrics = rememberAcademyMetrics(showLanguageWarning, isCentered)

    val gradientColors = listOf(
        AppColors.academyGradientStart(),
        AppColors.academyGradientEnd()
    )


    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Refs are created once per layout scope, and constraints may point to refs of composables
        // declared later, as the logo does with list.
        val (logo, list, fade, bgPanel, textBlock) = createRefs()

        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = 40.dp, bottomStart = 40.dp))
                .background(
                    brush = Brush.horizontalGradient(
                        colors = gradientColors
                    )
                )
                .constrainAs(bgPanel) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // This is a fraction of the parent height, so with the warning layout's 0.30f
                    // on an 800dp-tall screen the panel is 240dp high. The other two layouts do
                    // not pass this value, so it comes from AcademyMetrics' default.
                    height = Dimension.percent(metrics.backgroundHeightPercent)
                    width = Dimension.fillToConstraints
                }
        ) {}

        Box(
            modifier = Modifier
                .constrainAs(logo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking top to the parent and bottom to the list centers the logo vertically
                    // in the gap above the cards.
                    bottom.linkTo(list.top)
                }
                .composed {
                    // composed is needed here because LocalInsets.current can only be read during
                    // composition, and the status-bar inset is applied only as top padding.
                    padding(
                        rememberInsetsPadding(
                            insets = LocalInsets.current.statusBars, top = true
                        )
                    )
                }
                .width(metrics.logoWidth)
                .height(metrics.logoHeight)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_logo_academy),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
        }

        AutoScrollingLazyRow(
            academyCoursesList,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(list) {
                    top.linkTo(bgPanel.bottom)
                    // Both the top and the bottom are linked to the panel's bottom edge, so the
                    // row is centered on that edge and half of it overlaps the gradient.
                    bottom.linkTo(bgPanel.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            scrollSpeed = scrollSpeed,
            scrollDelay = scrollDelay
        ) {
            // Each element of academyCoursesList arrives as it, and every card gets the same size
            // and alignment from the current metrics.
            CourseItem(
                isCentered,
                it,
                metrics.cardWidth,
                metrics.cardHeight
            )
        }

        // Block overlay invisible on top of interactive elements. Prevents AutoScrollingLazyRow to
        // get touch and stop auto scrolling.
        Box(
            modifier = Modifier
                .pointerInput(Unit) {}
                .constrainAs(fade) {
                    top.linkTo(list.top)
                    bottom.linkTo(list.bottom)
                    start.linkTo(list.start)
                    end.linkTo(list.end)
                    width = Dimension.fillToConstraints
                    // fillToConstraints stretches the box to exactly the list's bounds, so it
                    // covers every card but nothing outside the row.
                    height = Dimension.fillToConstraints
                }
        ) {}

        Column(
            modifier = Modifier
                .constrainAs(textBlock) {
                    top.linkTo(list.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (isCentered) Alignment.CenterHorizontally else Alignment.Start
        ) {
            // The string is read on every composition, whatever the value of showLanguageWarning.
            val language = stringResource(R.string.academy_language_warning)

            if (showLanguageWarning) {
                // This extra gap is only added in the warning layout, which also uses the smaller
                // panel and cards.
                Spacer(modifier = Modifier.height(8.dp))
            }

            AcademyTitle(
                metrics.titleFontSize,
                if (isCentered) TextAlign.Center else TextAlign.Start
            )

            Spacer(modifier = Modifier.height(if (isCentered) 24.dp else 8.dp))

            AcademyDescription(
                metrics.descriptionFontSize,
                metrics.descriptionLineHeight,
                textAlign = if (isCentered) TextAlign.Center else TextAlign.Start,
            )

            Spacer(modifier = Modifier.height(metrics.descriptionBottomSpacing))

            // Whether the notice appears depends only on the resource being non-empty.
            // showLanguageWarning only changes the sizes and spacing around it.
            if (language.isNotEmpty()) {
                AcademyLanguageWarning(language)
                Spacer(modifier = Modifier.height(if (showLanguageWarning) 4.dp else 8.dp))
            }

            // A when on a Boolean with both branches covered needs no else, and it yields a
            // resource id that GradientButton resolves.
            val gradientButtonText = when (isOpen) {
                true -> R.string.academy_button_open
                false -> R.string.academy_button_download
            }

            GradientButton(
                isCompact = isCentered,
                label = gradientButtonText,
                height = metrics.buttonHeight,
                onClick = onButtonClick
            )
        }
    }
}

@Composable
fun rememberAcademyMetrics(
    showLanguageWarning: Boolean, isCentered: Boolean,
) = remember(showLanguageWarning, isCentered) {
    // isCentered is checked first, so with both flags true the centered metrics win and
    // showLanguageWarning has no effect. Changing that flag while centered still rebuilds an
    // identical object because it is a remember key.
    if (isCentered) AcademyMetrics(
        logoWidth = 252.dp,
        logoHeight = 68.dp,
        cardWidth = 175.dp,
        cardHeight = 245.dp,
        descriptionBottomSpacing = 40.dp,
        titleFontSize = 34.sp
    ) else if (showLanguageWarning) AcademyMetrics(
        logoWidth = 137.dp,
        logoHeight = 37.dp,
        cardWidth = 78.dp,
        cardHeight = 109.dp,
        descriptionBottomSpacing = 12.dp,
        titleFontSize = 20.sp,
        descriptionFontSize = 14.sp,
        descriptionLineHeight = 18.sp,
        backgroundHeightPercent = 0.30f,
        buttonHeight = 36.dp
    ) else AcademyMetrics(
        logoWidth = 195.dp,
        logoHeight = 52.dp,
        cardWidth = 111.dp,
        cardHeight = 155.dp,
        descriptionBottomSpacing = 24.dp,
        titleFontSize = 24.sp
    )
}
