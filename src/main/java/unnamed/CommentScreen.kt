/*
 * Builds the screen where a user writes a comment on a contribution, accepts the terms of use and
 * submits it. CommentScreen reads the view model's state, feeds it into the stateless
 * ContribScreen and sends every user action back to the view model through callbacks, so the text
 * field and checkbox show only what the state holds. On entry it logs the screen view, passes the
 * contribution id to the model and then collects the model's events, turning each submission
 * outcome into a navigation. Submission depends on the terms box and, in some cases, on the
 * comment's length.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.contrib.comment.CommentViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * The comment must be at least 15 characters only when requiresLength is true, which happens when
 * isFromCorrection is true or versionId is not null. For example, a 14-character comment
 * keeps submit disabled, and 15 characters enables it once the terms are accepted.
 */
@Composable
fun CommentScreen(
    contribId: String = "",
    navigator: DestinationsNavigator,
    model: CommentViewModel = hiltViewModel(),
    onKeyboardOpenResize: (Boolean) -> Unit,
    isFromCorrection: Boolean? = null,
    versionId: Long?,
) {
    // Read here in composable scope because CompositionLocal values cannot be read inside the
    // effect coroutine or the click lambdas, which capture this value instead.
    val context = LocalContext.current
    // Recomposes the screen whenever the view model publishes a new state; the comment text, terms
    // flag and loading flag below all come from this one snapshot.
    val state by model.state.collectAsState()

    // Keyed on Unit, so it runs once when the screen enters composition and is cancelled when it
    // leaves; recomposition does not restart it.
    LaunchedEffect(key1 = Unit) {
        Analytics.logScreenView(context, "contrib/comment_screen")
        // Must come before the collect below, because collect suspends for as long as the flow
        // stays active, so a step placed after it might never run.
        model.updateContribId(contribId)
        // Event handling is tied to this effect, so navigation happens only for events received
        // while this screen is in composition.
        model.eventFlow.collect(CommentEventCollector(navigator))
    }

    // Reports true on entry and false on disposal, so whatever the callback toggles is switched
    // back however the user leaves this screen.
    DisposableEffect(key1 = Unit) {
        onKeyboardOpenResize(true)
        onDispose { onKeyboardOpenResize(false) }
    }

    // lengthOk is measured with String.length, which counts UTF-16 units, so an emoji outside the
    // basic plane counts as two of the 15 characters.
    ContribScreen(
        onBackButtonClick = navigator::popBackStack,
        termsUrl = "https://www.chordsite.example/aviso-legal.html",
        contactUrl = "https://suporte.chordsite.example/pt-BR/support/home",
        comment = state.contrib.remarks,
        onCommentChange = {
            model.setComment(value = it)
        },
        onCheckChange = {
            model.setLoading(loading = it)
        },
        onUrlClick = {
            WebBrowserLauncher.open(context = context, url = it)
        },
        onSubmitContrib = {
            model.submitContrib(contrib = state.contrib)
        },
        termsAccepted = state.contrib.confirm,
        isLoading = state.isLoading,
        lengthOk = state.contrib.remarks.length >= 15,
        requiresLength = isFromCorrection == true || versionId != null
    )
}

/**
 * Holds no comment or terms state of its own and renders only the values it is given, reporting
 * every edit, tick, link tap and submit through the callbacks, so the caller owns all of that
 * state; only the scroll position is remembered here.
 */
@Composable
fun ContribScreen(
    onBackButtonClick: () -> Unit,
    termsAccepted: Boolean,
    termsUrl: String,
    contactUrl: String,
    comment: String,
    onCommentChange: (String) -> Unit,
    onCheckChange: (Boolean) -> Unit,
    onUrlClick: (String) -> Unit,
    onSubmitContrib: () -> Unit,
    isLoading: Boolean,
    lengthOk: Boolean,
    requiresLength: Boolean
) {
    // Remembered so the scroll offset survives recomposition, for example while typing changes the
    // comment.
    val scroll = rememberScrollState()
    Scaffold(
        topBar = { showBackAppBar(onBackButtonClick = onBackButtonClick) },
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Places the checkbox and the terms sentence side by side, vertically centred and
                // 10dp apart.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TermsCheckbox(isChecked = termsAccepted, onCheckChange = onCheckChange)
                    // Only the marked middle part is styled as a link, and its tap always forwards
                    // termsUrl to onUrlClick.
                    LinkText(
                        prefix = stringResource(id = R.string.send_comment_use_terms_initial_text),
                        markedText = stringResource(id = R.string.send_comment_use_terms_linked_text),
                        suffix = stringResource(id = R.string.send_comment_use_terms_end_text),
                        url = termsUrl,
                        onUrlClick = { onUrlClick(termsUrl) },
                        spanStyle = SpanStyle(color = Color.Black, fontSize = 12.sp),
                        linkedTextStyle = SpanStyle(
                            color = AppColors.link(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        ),
                    )
                }
                // Because && binds tighter than ||, this reads as termsAccepted &&
                // (!requiresLength || lengthOk): when no length is required, ticking the terms
                // alone enables submit even if the comment is empty.
                BackNextButtons(
                    modifier = Modifier.fillMaxWidth(),
                    isNextFilled = true,
                    onBackClick = onBackButtonClick,
                    onAdvanceClick = onSubmitContrib,
                    nextEnabled = (!requiresLength && termsAccepted ||
                            requiresLength && lengthOk && termsAccepted),
                    nextTextId = R.string.send_comment_submit_button,
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = 16.dp, bottom = paddingValues.calculateBottomPadding())
                .padding(horizontal = 16.dp)
                .verticalScroll(scroll)
        ) {
            Text(
                text = stringResource(id = R.string.send_comment_title),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = AppColors.text(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = CifraTheme.fontFamily,
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The fixed 170dp height includes the 12dp vertical padding applied after it, which
            // leaves 146dp for the field. Beyond six lines the text scrolls inside the field
            // instead of making it taller.
            OutlinedTextField(
                value = comment,
                onValueChange = onCommentChange,
                modifier = Modifier
                    .height(170.dp)
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
                    .align(Alignment.Start),
                textStyle = TextStyle(
                    color = AppColors.text(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                ),
                placeholder = {
                    Text(text = stringResource(id = R.string.send_comment_textfield_placeholder))
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                singleLine = false,
                maxLines = 6,
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Black,
                    unfocusedIndicatorColor = AppColors.divider(),
                    disabledIndicatorColor = Color.Transparent,
                )
            )

            // Explains the field and links to the contact page; its tap always forwards
            // contactUrl.
            LinkText(
                prefix = stringResource(id = R.string.send_comment_textfield_description_initial_text),
                markedText = stringResource(id = R.string.send_comment_textfield_description_linked_text),
                url = contactUrl,
                onUrlClick = { onUrlClick(contactUrl) },
                spanStyle = SpanStyle(color = AppColors.subtitle(), fontSize = 12.sp),
                linkedTextStyle = SpanStyle(
                    color = AppColors.link(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                ),
            )
        }

        // Declared after the form in the same content, so while loading it draws on top of the
        // form and is centred over the whole content area; the form itself stays composed
        // underneath.
        if (isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LoadingIndicator(
                    progress = 1.0f,
                    color = AppColors.primary(),
                    size = 36.dp,
                    strokeWidth = 6.dp
                )
            }
        }
    }
}

/**
 * What the comment screen does with the submission's outcome: a sent contribution shows the
 * result screen, a refusal with the server's reason shows it, any other failure the error dialog.
 */
private class CommentEventCollector(private val navigator: DestinationsNavigator) : FlowCollector<CommentEvent> {
    /**
     * Runs on the coroutine that collects the view model's events, so navigations happen one at a
     * time, in the order the events are emitted.
     */
    override suspend fun emit(value: CommentEvent) {
        when (value) {
            // Success and Failure are matched by equality as single values, while Error is matched
            // by type because it carries a message.
            CommentEvent.Success -> navigator.navigate(SubmissionResultDestination)
            is CommentEvent.Error -> navigator.navigate(ExistingContributionDialogDestination.createRoute(null, value.message))
            // The dialog is opened with its default arguments, so nothing from the event reaches
            // it.
            CommentEvent.Failure -> navigator.navigate(FatalErrorDialogDestination.createRoute())
        }
    }
}

/** The terms of use box: ticking it is what lets the contribution be sent. */
@Composable
fun TermsCheckbox(isChecked: Boolean, onCheckChange: (Boolean) -> Unit) {
    // Shows only isChecked: a tap reports the new value through onCheckChange, and the box flips
    // only once the caller passes that value back.
    androidx.compose.material.Checkbox(checked = isChecked, onCheckedChange = onCheckChange)
}
