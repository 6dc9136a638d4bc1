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

/**
 * The comment must be at least 15 characters only when requiresLength is true, which happens when
 * showLabelItemNotFoundError is true or itemId is not null. For example, a 14-character comment
 * keeps submit disabled, and 15 characters enables it once the terms are accepted.
 */
@Composable
fun CommentScreen(
    labelItemId: String = "",
    navigator: Navigator2,
    model: CommentViewModel = hiltViewModel(),
    onKeyboardOpenResize: (Boolean) -> Unit,
    showLabelItemNotFoundError: Boolean? = null,
    itemId: Long?,
) {
    val context = LocalContext.current
    val state by model.state.collectAsState()

    // Keyed on Unit, so this runs once when the screen enters composition. The contrib id is set
    // before collecting because collect suspends for the effect's lifetime, and nothing after it
    // would run.
    LaunchedEffect(key1 = Unit) {
        onScreenChanged(context = context, screenName = "contrib/comment_screen")
        model.updateContribId(labelItemId)
        model.events.collect(CommentEventCollector(navigator))
    }

    // Asks the host to resize for the keyboard only while this screen is shown. onDispose reverts
    // it when the screen leaves composition.
    DisposableEffect(key1 = Unit) {
        onKeyboardOpenResize(true)
        onDispose { onKeyboardOpenResize(false) }
    }

    ContribScreen(
        onBackButtonClick = navigator::popBackStack,
        termsUrl = "https://www.chordsite.example/aviso-legal.html",
        contactUrl = "https://suporte.chordsite.example/pt-BR/support/home",
        comment = state.contrib.comment,
        onCommentChange = {
            model.setComment(comment = it)
        },
        onCheckChange = {
            model.setLoading(value = it)
        },
        onUrlClick = {
            WebBrowserLauncher.open(context = context, url = it)
        },
        onSubmitContrib = {
            model.submitContrib(contrib = state.contrib)
        },
        termsAccepted = state.contrib.termsAccepted,
        isLoading = state.isLoading,
        lengthOk = state.contrib.comment.length >= 15,
        requiresLength = showLabelItemNotFoundError == true || itemId != null
    )
}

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
    val scroll = rememberScrollState()
    // The terms row and the buttons sit in the bottomBar, so they stay visible while the form
    // scrolls.
    Scaffold(
        topBar = { BackAppBar(onBackClick = onBackButtonClick) },
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TermsCheckbox(isChecked = termsAccepted, onCheckChange = onCheckChange)
                    LinkText(
                        initialText = stringResource(id = R.string.send_comment_use_terms_initial_text),
                        linkedText = stringResource(id = R.string.send_comment_use_terms_linked_text),
                        endText = stringResource(id = R.string.send_comment_use_terms_end_text),
                        url = termsUrl,
                        onClick = { onUrlClick(termsUrl) },
                        spanStyle = SpanStyle(color = Color.Black, fontSize = 12.sp),
                        linkStyle = SpanStyle(
                            color = AppColors.link(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        ),
                    )
                }
                // Accepting the terms is always required. The length rule is added only when
                // requiresLength is true, which amounts to termsAccepted && (!requiresLength ||
                // lengthOk).
                BackNextButtons(
                    modifier = Modifier.fillMaxWidth(),
                    onBack = onBackButtonClick,
                    onNext = onSubmitContrib,
                    enabled = (!requiresLength && termsAccepted ||
                            requiresLength && lengthOk && termsAccepted),
                    textRes = R.string.send_comment_submit_button,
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
            // The field has a fixed 170dp height and shows at most 6 lines, so longer comments
            // scroll inside the field. With singleLine false, the default IME action lets Enter
            // add line breaks.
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

            LinkText(
                initialText = stringResource(id = R.string.send_comment_textfield_description_initial_text),
                linkedText = stringResource(id = R.string.send_comment_textfield_description_linked_text),
                url = contactUrl,
                onClick = { onUrlClick(contactUrl) },
                spanStyle = SpanStyle(color = AppColors.subtitle(), fontSize = 12.sp),
                linkStyle = SpanStyle(
                    color = AppColors.link(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                ),
            )
        }

        // Declared after the form inside the same content slot, so the indicator is drawn on top
        // of it while loading.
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
