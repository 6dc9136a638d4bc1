/*
 * Shows the confirmation screen after a contribution is submitted. SubmissionResultScreen records
 * one screen-view analytics event and builds the navigation callback. SubmissionResultContent
 * receives that callback and stays free of navigation and analytics. Its layout is a scaffold with
 * a back app bar and a scrollable, centred column. The column holds an illustration, a title, body
 * text and an outlined button that starts a new contribution.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
public fun SubmissionResultScreen(navigator: DestinationsNavigator, onBackButtonClick: () -> Unit): Unit {
    // The context is read during composition so that the effect's coroutine can still use it after
    // composition has finished.
    val context: Context = LocalContext.current
    // Reports the screen view once when the screen enters composition.
    LaunchedEffect(Unit) {
        Analytics.logScreenView(context, "contrib/submission_result_screen")
    }

    // Keying remember on navigator returns the same lambda across recompositions. A different
    // navigator instance produces a new lambda bound to it.
    SubmissionResultContent(onBackButtonClick, remember(navigator) {
        { navigator.navigate(ContribScreenDestination, false) }
    })
}

@Composable
public fun SubmissionResultContent(onBackButtonClick: () -> Unit, onSubmitNewContrib: () -> Unit): Unit {
    // The scroll state is remembered, so the scroll position survives recomposition. This lets the
    // content scroll when it is taller than the screen.
    val scrollState: ScrollState = rememberScrollState()

    Scaffold(topBar = {
        showBackAppBar(onBackButtonClick)
    }) { paddingValues ->
        Column(
            modifier = Modifier.padding(top = 20.dp, bottom = paddingValues.calculateBottomPadding())
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Box {
                // A null contentDescription marks the illustration as decorative to accessibility
                // services.
                Image(
                    painter = painterResource(R.drawable.ilustracao_contrib), contentDescription = null
                )
            }

            Spacer(Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.contrib_submission_title), style = TextStyle(
                    color = AppColors.title(), fontSize = 20.sp, fontFamily = fontFamily, fontWeight = FontWeight.Bold, 
                )
            )

            Spacer(Modifier.height(8.dp))

            // Centre alignment applies to every wrapped line. The 22sp line height gives 14sp text
            // extra spacing between lines.
            Text(
                text = stringResource(R.string.contrib_submission_text), style = TextStyle(
                    color = AppColors.body(), fontSize = 14.sp, 
                ), textAlign = TextAlign.Center, lineHeight = TextUnit(22f, TextUnitType.Sp)
            )

            Spacer(Modifier.height(24.dp))

            // Padding comes before height in the modifier chain, so 13dp is added above and below
            // the 48dp button. The button therefore takes 74dp of vertical space.
            OutlinedButton(
                onClick = onSubmitNewContrib, modifier = Modifier.padding(vertical = 13.dp).height(
                    48.dp
                ), shape = RoundedCornerShape(8.dp), border = BorderStroke(
                    1.dp, AppColors.InterfaceBorder()
                ), content = {
                    Text(text = stringResource(R.string.contrib_submission_button))
                }
            )
        }
    }
}
