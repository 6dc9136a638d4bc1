/*
 * Hosts a text editor for a contribution, sends what the user types or pastes to
 * SendCifraViewModel, and navigates according to the validation effects the model emits.
 * SendCifraScreen reads the model's state and effects and passes callbacks to SendCifraContent.
 * SendCifraContent renders a classic EditText through AndroidView and reports text changes,
 * guessed pastes and font choices back through those callbacks. createNoControlCharsFilter guards
 * what reaches that EditText. The model receives the contrib before effect collection begins.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.presentation.screens.contrib.sendcifra.SendCifraViewModel

@Composable
fun SendCifraScreen(
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    model: SendCifraViewModel = hiltViewModel(),
    contrib: Contrib,
    onHideKeyboard: () -> Unit,
) {
    val uiState by model.uiState.collectAsState()

    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenSize = stringResource(id = R.string.screen_size)
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Keyed on isPasted, so the screen view is logged on first composition and again whenever the
    // flag flips. The keyboard is hidden only when the flag turns true, which is when the font
    // dialog appears.
    LaunchedEffect(uiState.isPasted) {
        //TRACKING SCREEN VIEW
        Analytics.logScreenView(context, "contrib/send_cifra_screen")

        if (uiState.isPasted) {
            onHideKeyboard.invoke()
        }
    }

    // If the model reports unsaved changes, the discard dialog opens instead of leaving the
    // screen.
    BackHandler {
        if (model.hasUnsavedChanges()) {
            navigator.navigate(DiscardChangeDialogDestination)
        } else {
            navigator.popBackStack()
        }
    }

    // Runs once for this composition. setContrib comes before collect so the model already holds
    // the contrib when any effect arrives, and collect suspends until the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        model.setContrib(contrib)

        model.effects.collect {
            when (it) {
                is ContribValidation.ValidateContrib -> {
                    // A null type or any instrument id other than GUITAR opens the tab preview,
                    // and only the GUITAR id opens the cifra preview.
                    if (it.contrib.type == null || it.contrib.type != Instrument2.GUITAR.instrumentId) {
                        navigator.navigate(PreviewTabScreen.buildRoute(it.contrib))
                    } else {
                        navigator.navigate(PreviewCifraDestination.createRoute(it.contrib))
                    }
                }
                is ContribValidation.ErrorValidated -> {
                    // CONTRIB_ERROR opens a dialog with the enum's own message, OTHER opens the
                    // fatal dialog, EMPTY_CONTENT shows a long toast, and any other value is
                    // ignored.
                    when (it.contribErrorType) {
                        ContribErrorType.CONTRIB_ERROR -> {
                            val errorText = context.getString(R.string.error_title)
                            navigator.navigate(ExistingContributionDialogDestination.createRoute(errorText, it.contribErrorType.errorMessage))
                        }
                        ContribErrorType.OTHER -> {
                            navigator.navigate(FatalErrorDialogDestination.createRoute())
                        }
                        ContribErrorType.EMPTY_CONTENT -> {
                            Toast.makeText(
                                context,
                                context.getText(R.string.send_cifra_empty_content_msg),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    // onBack hides the keyboard and then goes through the dispatcher, which reaches the
    // BackHandler above, so the unsaved-changes check also applies to the on-screen back button.
    // onAdvance validates using the screen width in dp and the screen_size string.
    SendCifraContent(
        onTextChanged = model::setText,
        onPasteText = { model.setOptionFlag(it) },
        onChangeFontType = { model.setFontType(it) },
        onBack = {
            onHideKeyboard.invoke()
            onBackPressedDispatcher?.onBackPressed()
        },
        onAdvance = {
            model.contribValidate(configuration.screenWidthDp.toFloat(), screenSize)
        },
        isPasted = uiState.isPasted,
        fontType = uiState.selectedFontType,
        content = contrib.content,
        isLoading = uiState.isLoading
    )
}

@Composable
fun SendCifraContent(
    onTextChanged: (String) -> Unit,
    onPasteText: (Boolean) -> Unit,
    onChangeFontType: (FontType) -> Unit,
    onBack: () -> Unit,
    onAdvance: () -> Unit,
    isPasted: Boolean,
    fontType: FontType,
    content: String,
    isLoading: Boolean,
) {

    // A plain local rather than remembered state. The watcher created in factory keeps the
    // variable from the composition that ran factory, so the first text change, normally the
    // setText of content in update, is never treated as a paste.
    var ignoreNextTextCheck = true
    Scaffold(
        topBar = {
            showBackAppBar(
                onBackButtonClick = onBack
            )
        },
        bottomBar = {
            BackNextButtons(
                onBackClick = onBack,
                onAdvanceClick = onAdvance,
                nextEnabled = true,
                isNextFilled = true,
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)) {
            // factory inflates the layout and attaches the filter and watcher once. update runs
            // after it and on later recompositions to apply the font and initial text.
            AndroidView(
                factory = {
                    val view = EditBoxBinding.inflate(LayoutInflater.from(it))
                    view.editText.filters = arrayOf(createNoControlCharsFilter())
                    view.editText.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // To check if the action is an paste avoiding duplicates
                            if (count - before > 2 && !ignoreNextTextCheck) {
                                onPasteText.invoke(true)
                            }
                            ignoreNextTextCheck = false
                            // Every change, including the initial fill, forwards the full current
                            // text to the model.
                            onTextChanged.invoke(s.toString())
                        }
                    })

                    view.root
                },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                update = { view: NestedScrollView ->
                    val editText = view.requireViewById<EditText>(R.id.edit_text)
                    editText.typeface = ResourcesCompat.getFont(view.context, fontType.font)
                    if (editText.text.isEmpty()) {
                        editText.setText(content)
                    }
                }
            )

            // The dialog stays up while isPasted is true, and closing it reports false so the
            // model clears the flag.
            if (isPasted) {
                FontTypeDialog(
                    onClose = { onPasteText.invoke(false) },
                    onChangeFontType = onChangeFontType,
                    selectedFontType = fontType
                )
            }
        }

        // Drawn after the column inside the same Scaffold body, so the indicator appears over the
        // editor while loading.
        if (isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                LoadingIndicator(
                    progress = 1f,
                    color = AppColors.primary(),
                    size = 36.dp,
                    strokeWidth = 6.dp
                )
            }
        }
    }
}

/**
 * Returning "" drops the whole inserted chunk as soon as one character is a surrogate or
 * OTHER_SYMBOL, and returning null keeps the input as typed. For example, a pasted paragraph that
 * contains one emoji is rejected entirely.
 */
fun createNoControlCharsFilter(): InputFilter {
    return object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Rejects input containing surrogate or other-symbol characters
            for (i in start until end) {
                // Checks each UTF-16 unit, so a supplementary character such as an emoji is seen
                // as surrogate halves and matches SURROGATE.
                val type = Character.getType(source[i])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return ""
                }
            }
            return null
        }
    }
}
