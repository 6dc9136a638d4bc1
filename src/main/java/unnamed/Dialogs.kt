/*
 * Draws a confirmation dialog whose message ends in a bold phrase, with stacked confirm and cancel
 * buttons beneath it. NavTitleBar resolves its strings and builds the styled message, then hands
 * them to DialogScreens.DialogScreen with ConfirmCancelButtons as its content. Confirming runs the
 * caller's back action and then opens the optional URL, while cancelling only pops the navigation
 * back stack.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * Two full-width 48dp buttons stacked top to bottom, each followed by a 16dp gap, so the column
 * also ends with spacing below the cancel button.
 */
@Composable
fun ConfirmCancelButtons(
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ActionButtons.ActionButton(
            text = stringResource(StringIds.confirm_button_label),
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = onConfirm
        )

        Spacer(modifier = Modifier.height(16.dp))

        ActionButtons.ActionButton(
            text = stringResource(StringIds.cancel_button_label),
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = onCancel
        )

        Spacer(modifier = Modifier.height(16.dp))

    }
}

@Composable
fun NavTitleBar(
    navController: NavController,
    url: String?,
    onBackAction: () -> Unit
){
    // Read here during composition because the click lambdas below are not composable and cannot
    // read LocalContext themselves.
    val context = LocalContext.current
    val title = stringResource(StringIds.dialog_title)
    val firstPart = stringResource(StringIds.dialog_message)
    val secondPart = stringResource(StringIds.dialog_message_highlight)
    val message = buildAnnotatedString {
        append(firstPart)
        append(" ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(secondPart)
        }
    }
    DialogScreens.DialogScreen(
        navController = navController,
        iconId = DrawableIds.dialog_icon,
        title = title,
        message = message
    ) {
        // On confirm the back action runs before the URL opens; a null url skips the open and only
        // the back action happens.
        ConfirmCancelButtons(
            onConfirm = {
                onBackAction()
                url?.let { context.openUrl(it) }
            },
            onCancel = { navController.popBackStack() }
        )
    }
}
