/*
 * Shows a dialog when a list or tab limit is reached, reading its arguments from the current
 * back-stack entry. LimitReachedDialog parses the "type" and "pro" arguments into the view model.
 * It then renders a success-style dialog whose icon and texts come from the model, with
 * LimitReachedDialogContent as its buttons. Pro users get one button that closes the dialog.
 * Others get a trial button and a dismiss button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.feature.listslimit.components.LimitReachedViewModel

@Composable
fun LimitReachedDialogContent(
    navController: NavController,
    isPro: Boolean,
    trialDaysCount: Int,
    showProInterstitial: () -> Unit,

    ) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Pro users get only an acknowledge button, and it just pops the dialog.
        if (isPro) {
            DialogButton(
                text = stringResource(R.string.understood),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = {
                    navController.popBackStack()
                }
            )
            Spacer(Modifier.height(16.dp))
        } else {

            // The trial label is filled with trialDaysCount, and the click is handed to the
            // caller's showProInterstitial.
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.try_n_days_free, trialDaysCount),
                containerColor = Color(0xFF63AD11),
                onClick = showProInterstitial
            )

            Spacer(Modifier.height(8.dp))

            DismissButton(
                text = stringResource(R.string.not_now),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = {
                    navController.popBackStack()
                }
            )

            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
fun LimitReachedDialog(
    model: LimitReachedViewModel = hiltViewModel(),
    navController: NavController
) {

    val type = navController.currentBackStackEntry?.arguments?.getString("type")

    // A missing or empty "pro" argument becomes "false". toBoolean ignores case, so "TRUE" gives
    // true and any other text gives false.
    model.pro = navController.currentBackStackEntry?.arguments?.getString("pro")
        .orEmpty().ifEmpty { "false" }
        .toBoolean()

    // Any other type, including a missing one, falls back to TABS.
    model.limitType = if (type == "list")
        ListLimitType.LISTS
    else ListLimitType.TABS

    val context = LocalContext.current
    // The trial callback pops the dialog before calling openLimitScreen, so the dialog is gone
    // when the limit screen opens. Title and message are flattened with toString.
    SuccessDialogContent(
        iconRes = model.getProBadgeResId(),
        title = model.buildLimitText(context).toString(),
        message = model.buildLimitSpannedText(context).toString(),
        onDismiss = { navController.popBackStack() },
        buttonContent = {
            LimitReachedDialogContent(
                navController = navController,
                isPro = model.pro,
                trialDaysCount = model.trialDaysCount,
                showProInterstitial = {
                    navController.popBackStack()
                    model.openLimitScreen(context)
                }
            )
        }
    )

    // Keyed on Unit, so the event is logged once when the dialog enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.logLimitReached()
    }
}
