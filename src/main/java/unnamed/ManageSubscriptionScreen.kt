/*
 * Renders a subscription-management screen with Jetpack Compose. ManageSubscriptionScreen collects
 * the view model's state and subscription id, then passes plain values and callbacks to TopBar.
 * TopBar builds a scaffold with a back button and a bordered card. The card holds an optional
 * image, an overflow button and an optional status banner. The title sits in the app bar, or above
 * the card when isCollapsed is true. Tapping overflow navigates to a route built from the
 * subscription id and whether the status is ACTIVE.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubpatrocine.presentation.screens.manageSubscription.ManageSubscriptionViewModel

/**
 * Takes all data as parameters and holds no state of its own, so it does not depend on the view
 * model. isCollapsed also changes the card's top padding: 16dp when collapsed, 8dp otherwise.
 */
@Composable
fun TopBar(
    onBackAction: () -> Unit,
    onOverflowAction: () -> Unit,
    @StringRes statusTextRes: Int,
    @DrawableRes iconRes: Int?,
    status: BannerStatus?,
    message: String?,
    isCollapsed: Boolean
) {
    val theme = LocalThemeColors.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (!isCollapsed) TitleText()
                },
                navigationIcon = {
                    IconButton(onClick = onBackAction) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = stringResource(R.string.content_description_back),
                            modifier = Modifier.size(24.dp),
                            tint = theme.icon
                        )
                    }
                },
                backgroundColor = theme.background,
                elevation = 0.dp
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(padding),
            ) {
                // Pairs with the title slot's negated check, so exactly one title is drawn for
                // either value of isCollapsed.
                if (isCollapsed) TitleText()
                // The border is drawn after the top padding in the modifier chain, so the 8dp or
                // 16dp gap falls outside the rounded stroke.
                Box(
                    modifier = Modifier
                        .padding(top = if (isCollapsed) 16.dp else 8.dp)
                        .border(
                            BorderStroke(1.dp, theme.strokePro), RoundedCornerShape(8.dp)
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier.padding(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null iconRes skips the image, and the row then holds only the
                            // overflow button.
                            iconRes?.also { iconRes ->
                                Image(
                                    painter = painterResource(iconRes),
                                    contentDescription = stringResource(R.string.text_img_subscription)
                                )
                            }
                            OverflowButton(overflowColor = theme.overflow, onClick = onOverflowAction)
                        }
                        // Android never assigns 0 as a resource id, so a statusTextRes of 0 means
                        // there is no text. Both checks must pass before the banner is shown. The
                        // banner also receives onBackAction as its callback.
                        if (status != null && statusTextRes != 0) {
                            StatusBanner(statusTextRes, status, message, onBackAction)
                        }
                    }
                }
            }
        }
    )
}

/**
 * The hiltViewModel default supplies an injected view model when the caller passes none.
 */
@Composable
fun ManageSubscriptionScreen(
    onBackAction: () -> Unit,
    navController: NavController,
    model: ManageSubscriptionViewModel = hiltViewModel()
) {
    // The delegated state is read inside the overflow lambda when the button is tapped, so
    // navigation uses the status current at that moment.
    val state by model.state.collectAsState()
    // The same id serves as the route argument and as the banner message.
    val packageId = model.getSubscriptionId()
    // The application context is used here only to read packageName for the comparison below.
    val context = LocalContext.current.applicationContext
    TopBar(
        onBackAction = onBackAction,
        onOverflowAction = {
            navController.navigate(
                SubscriptionRoutes.manage(
                    packageId,
                    state.status == BannerStatus.ACTIVE
                )
            )
        },
        statusTextRes = state.textId,
        iconRes = state.iconId,
        status = state.status,
        message = packageId,
        isCollapsed = model.isSamePackage(
            context.packageName,
            stringResource(R.string.playstore_package_id)
        )
    )
}

/**
 * Used by both title positions, so the 26sp bold text in the theme's title color looks the same in
 * either place.
 */
@Composable
private fun TitleText() {
    Text(
        text = stringResource(R.string.manage_subscription_title),
        style = TextStyle(
            color = LocalThemeColors.current.title,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )
    )
}
