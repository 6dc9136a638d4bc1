/*
 * Builds a Jetpack Compose onboarding screen that steps through pages held in the view model's
 * state. OnboardingScreen collects that state and asks the view model once to prepare its options.
 * It then splits the screen into an upper half, which shows a logo and illustration through
 * OnboardingLogo, and a white lower sheet with a page indicator, page text and action buttons.
 * Both halves animate on changes of state.onboardingPage with the same slide-and-fade spec, so
 * they move in step. Buttons either advance through viewModel.showNextItem or leave through the
 * host callbacks, and every close action logs an analytics click first.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.fennenex.cifraclub.presentation.screens.onboarding.OnboardingViewModel
import com.fennenex.cifraclub.R

/**
 * Stacks a logo above an illustration, with heights taken from the device-specific
 * ScreenConfiguration.
 */
@Composable
fun OnboardingLogo(
    screenConfiguration: ScreenConfiguration,
    @DrawableRes logo: Int,
    @DrawableRes image: Int,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the close button's top padding, so the logo starts at the same vertical offset as
        // the X button drawn over it.
        Spacer(modifier = Modifier.height(screenConfiguration.closeButtonTopPadding()))
        Image(
            painter = painterResource(id = logo),
            contentDescription = null,
            modifier = Modifier.height(screenConfiguration.logoHeight())
        )
        Spacer(modifier = Modifier.height(screenConfiguration.logoBottomSpacing()))
        // Column gives this inner column only the height left after the spacers and logo, so the
        // illustration fills the rest of the upper half.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Fit scales the illustration down without cropping, and BottomCenter anchors it to
            // the bottom edge, directly above the white sheet.
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Fit
            )
        }
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun OnboardingScreen(
    isTablet: Boolean,
    isSmallDevice: Boolean,
    startNavigationActivity: () -> Unit,
    showProInterstitial: () -> Unit,
    openAppOrMarket: () -> Unit,
    viewModel: OnboardingViewModel,
) {
    // Each new state value triggers recomposition, so the current page, the page list and the
    // buttons all follow the view model.
    val state by viewModel.state.collectAsState()
    val screenConfiguration = rememberScreenConfiguration(isSmallDevice, isTablet)

    // Keyed on Unit, so prepareOptions runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.prepareOptions()
    }

    val mainColor = getMainBackgroundColor()
    val systemUiController = rememberSystemUiController()
    // Called in the composable body rather than in an effect, so it runs again on each
    // recomposition with the same colour.
    systemUiController.setSystemBarsColor(color = mainColor, darkIcons = true)

    // The background image, close button and content column are layered in this order, so later
    // children draw over earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(mainColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so it sits behind everything else; FillWidth scales it to the screen width.
        Image(
            painter = painterResource(id = R.drawable.onboarding_background),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )
        // The X button logs CloseXElement, while the bottom close buttons log CloseButtonElement,
        // so analytics can tell the two exits apart.
        IconButton(
            onClick = {
                Analytics.trackClick(UiElementId.CloseXElement.name)
                startNavigationActivity()
            },
            modifier = Modifier
                .padding(
                    top = screenConfiguration.closeButtonTopPadding(),
                    end = screenConfiguration.closeButtonEndPadding()
                )
                .align(Alignment.TopEnd)
        ) {
            Icons.closeIcon()
        }
        // Both children use weight(1f), so they split the available height equally: on an 800dp
        // tall box each half gets 400dp.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The incoming page slides in from the right by its full width while the outgoing
                // one slides out to the left, both fading. clip = false lets content draw past its
                // bounds while the size changes. Any other page value renders nothing in this
                // slot.
                AnimatedContent(
                    targetState = state.onboardingPage,
                    transitionSpec = {
                        (slideInHorizontally { it } + fadeIn()).with(slideOutHorizontally { -it } + fadeOut())
                            .using(SizeTransform(clip = false))
                    }
                ) { targetPage ->
                    when (targetPage) {
                        OnboardingPage.INITIAL -> OnboardingLogo(
                            screenConfiguration,
                            R.drawable.img_cifra_club_logo,
                            R.drawable.onboarding_cifra
                        )

                        OnboardingPage.PRO -> OnboardingLogo(
                            screenConfiguration,
                            R.drawable.img_cifra_club_pro_logo,
                            R.drawable.onboarding_pro
                        )

                        OnboardingPage.ACADEMY -> OnboardingLogo(
                            screenConfiguration,
                            R.drawable.img_cifra_club_academy_logo,
                            R.drawable.onboarding_academy
                        )

                        else -> {}
                    }
                }
            }
            // clip comes before background so the white fill follows the 16dp rounded top corners.
            // Padding comes after it, so the white reaches the edges and only the contents are
            // inset.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                    .background(Color.White)
                    .padding(horizontal = screenConfiguration.horizontalPadding()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(screenConfiguration.indicatorTopSpacing()))
                // Draws one dot per entry in the page list and highlights the current page.
                PageIndicator(state.onboardingPageList, state.onboardingPage)
                Spacer(modifier = Modifier.height(screenConfiguration.indicatorBottomSpacing()))
                // Uses the same transition spec as the upper half, so the text and the
                // illustration move together.
                AnimatedContent(
                    targetState = state.onboardingPage,
                    transitionSpec = {
                        (slideInHorizontally { it } + fadeIn()).with(slideOutHorizontally { -it } + fadeOut())
                            .using(SizeTransform(clip = false))
                    }
                ) { targetPage ->
                    when (targetPage) {
                        OnboardingPage.INITIAL -> InitialPageContent(isTablet, isSmallDevice)
                        OnboardingPage.PRO -> ProPageContent(isTablet, isSmallDevice)
                        OnboardingPage.ACADEMY -> AcademyPageContent(isTablet, isSmallDevice)
                        else -> {}
                    }
                }
                // Arrangement.Bottom pushes the button row to the bottom of the sheet's remaining
                // space, above the configured bottom padding.
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = screenConfiguration.bottomPadding())
                ) {
                    // The spacing only matters on pages with two buttons; on INITIAL the single
                    // button takes the full width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.spacedBy(screenConfiguration.proBenefitsSpacing())
                    ) {
                        when (state.onboardingPage) {
                            OnboardingPage.INITIAL -> {
                                // On the first page, the only action is to advance to the next
                                // page.
                                DialogButton(
                                    text = stringResource(R.string.next),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(screenConfiguration.buttonHeight()),
                                    onClick = viewModel::showNextItem
                                )
                            }
                            // The ACADEMY label and action depend on which page ends the list.
                            // last() throws on an empty list, so this branch relies on the list
                            // holding at least one page.
                            OnboardingPage.ACADEMY -> {
                                DialogButton(
                                    text = when (state.onboardingPageList.last()) {
                                        OnboardingPage.PRO -> stringResource(R.string.next)
                                        else -> stringResource(R.string.menu_close)
                                    },
                                    modifier = Modifier
                                        .height(screenConfiguration.buttonHeight())
                                        .weight(1f),
                                    onClick = {
                                        when (state.onboardingPageList.last()) {
                                            OnboardingPage.PRO -> viewModel.showNextItem()
                                            else -> {
                                                // Logs the click before navigating, matching the
                                                // other close paths.
                                                Analytics.trackClick(UiElementId.CloseButtonElement.name)
                                                startNavigationActivity()
                                            }
                                        }
                                    },
                                )
                                // Each of the two buttons has weight(1f), so they share the row
                                // width equally after the spacing.
                                OnboardingTextButton(
                                    text = stringResource(R.string.download_app),
                                    color = getHighlightColor(),
                                    modifier = Modifier
                                        .height(screenConfiguration.buttonHeight())
                                        .weight(1f),
                                    onClick = openAppOrMarket
                                )
                            }
                            // The PRO page offers no Next button: the user either closes the
                            // screen or opens the pro interstitial.
                            OnboardingPage.PRO -> {
                                DialogButton(
                                    text = stringResource(R.string.menu_close),
                                    modifier = Modifier
                                        .height(screenConfiguration.buttonHeight())
                                        .weight(1f),
                                    onClick = {
                                        Analytics.trackClick(UiElementId.CloseButtonElement.name)
                                        startNavigationActivity()
                                    },
                                )
                                // Uses the same highlight colour and equal weight as the ACADEMY
                                // secondary button.
                                OnboardingTextButton(
                                    text = stringResource(R.string.want_test),
                                    color = getHighlightColor(),
                                    modifier = Modifier
                                        .height(screenConfiguration.buttonHeight())
                                        .weight(1f),
                                    onClick = showProInterstitial
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}

// Dots for all pages; the current page is drawn larger and highlighted
@Composable
private fun PageIndicator(pages: List<OnboardingPage>, currentPage: OnboardingPage) {
    // CenterVertically keeps the 8dp dots centred against the larger 12dp current dot.
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (page in pages) {
            // Pages are compared by equality, so if the list held duplicate entries, every dot
            // matching the current page would be enlarged and highlighted.
            Box(
                modifier = Modifier
                    .size((if (page == currentPage) 12 else 8).dp)
                    .clip(CircleShape)
                    .background(if (page == currentPage) getHighlightColor() else getInactiveIndicatorColor())
            )
        }
    }
}
