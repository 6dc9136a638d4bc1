/*
 * Shows and edits the details of one contribution version. The screen composable logs the view,
 * loads the contribution and capo labels into the view model once, and routes back presses. It
 * then passes the collected UI state to a content composable. That composable shows either a
 * loading indicator or a scaffold with the song summary and an authors field, plus key, capo and
 * tuning pickers for guitar contributions. Each picker opens a shared options dialog and records
 * which field opened it, so the single string result reaches the matching setter. Capo is stored
 * as a numeric modifier but shown and picked as a localized label, converted through CapoPosition
 * in both directions.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.presentation.screens.contrib.versions.VersionDetailViewModel

/**
 * Entry composable for the screen. It wires navigation, back handling and one-time setup around
 * VersionDetailContent, which does the actual drawing.
 */
@Composable
fun VersionDetailScreen(
    onBackClick: () -> Unit,
    inEditMode: Boolean,
    isCreatingVersion: Boolean = false,
    contrib: Contrib,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    viewModel: VersionDetailViewModel = hiltViewModel(),
    resultRecipient: com.ramcosta.composedestinations.result.ResultRecipient<OptionsDialogDestination, String>,
    onKeyboardOpenResize: (Boolean) -> Unit,
) {
    // Collected as Compose state, so every new state emitted by the view model recomposes the
    // screen with the latest contribution and option lists.
    val uiState by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Builds the capo labels in CapoPosition declaration order. The position whose modifier is 0
    // gets the shared "no capo" string instead of its own description. This is the same mapping
    // used for capoValueText below, so the current selection matches an entry in this list.
    val capoOptions = CapoPosition.values().map {
        if (it.modifier == 0) stringResource(R.string.version_no_capo_option)
        else stringResource(id = it.capoDesc)
    }.toList()

    // Nullable because there may be no dispatcher owner in the composition. In that case
    // onBackButtonClick below does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Intercepts system back and the on-screen back buttons, which reach it through the
    // dispatcher. Unsaved edits open the discard dialog instead of leaving.
    BackHandler {
        if (viewModel.hasChanges()) {
            navigator.navigate(DiscardChangeDialogDestination())
        } else {
            // popBackStack returns false when there is nothing to pop, and only then does the
            // caller's onBackClick handle leaving.
            if (!navigator.popBackStack()) onBackClick()
        }
    }

    // Keyed on Unit, so it runs when the screen enters composition and not on each recomposition.
    // Edits made afterwards are therefore not overwritten by a repeated initContrib.
    LaunchedEffect(Unit) {
        Analytics.logScreenView(context, "contrib/version_details_screen")
        viewModel.initContrib(contrib, inEditMode, isCreatingVersion)
        viewModel.loadCapoOptions(capoOptions)
    }
    // Dispatching through onBackPressed sends the top-bar and bottom-bar back buttons through the
    // BackHandler above, so they get the same discard-changes check as the system back gesture.
    val onBackButtonClick: () -> Unit = { onBackPressedDispatcher?.onBackPressed() }
    // Signals true to the host when the screen appears and false when it leaves composition, so
    // the keyboard-resize flag is always reset on exit.
    DisposableEffect(Unit) {
        onKeyboardOpenResize(true)
        onDispose {
            onKeyboardOpenResize(false)
        }
    }
    // onAdvance opens the value editor with the contribution held in the state at the time of the
    // click.
    VersionDetailContent(
        viewModel = viewModel,
        navigator = navigator,
        onBackButtonClick = onBackButtonClick,
        resultRecipient = resultRecipient,
        uiState = uiState,
        onAdvance = {
            navigator.navigate(ValueEditorRoute(uiState.contrib))
        }
    )
}

/**
 * Draws the screen from uiState and forwards every edit to the view model. It holds only UI-local
 * state: the scroll position, which picker opened the dialog, and whether the authors field has
 * focus.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VersionDetailContent(
    viewModel: VersionDetailViewModel,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    onBackButtonClick: () -> Unit,
    onAdvance: () -> Unit,
    resultRecipient: com.ramcosta.composedestinations.result.ResultRecipient<OptionsDialogDestination, String>,
    uiState: VersionDetailUiState,
) {
    val scrollState = rememberScrollState()
    // Stays on the last picker that navigated, and nothing resets it after a result arrives. A
    // result is therefore always routed by whichever field opened the dialog most recently.
    var openOptionsFrom by remember { mutableStateOf(CifraHintType.NONE) }
    var authorsIsFocused by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The dialog returns a plain string, so only Value results are handled and other outcomes are
    // ignored. The when chooses the setter from openOptionsFrom.
    resultRecipient.onNavResult { result ->
        if (result is com.ramcosta.composedestinations.result.NavResult.Value) {
            when (openOptionsFrom) {
                CifraHintType.Capo -> {
                    // The result for capo is a localized label, so it is mapped back to its
                    // CapoPosition with the context and only the numeric modifier is stored.
                    viewModel.setCapo(with(CapoPosition) { context.findByCapoDesc(result.value) }.modifier)
                }
                CifraHintType.Tuning -> {
                    viewModel.setTuning(result.value)
                }
                CifraHintType.Key -> {
                    viewModel.setKey(result.value)
                }
                else -> {}
            }
        }
    }

    // While loading, a centered indicator replaces the whole scaffold, so no bars or fields are
    // shown.
    if (uiState.isLoading) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LoadingIndicator(
                1f,
                color = AppColors.progress(),
                size = 36.dp,
                strokeWidth = 6.dp
            )
        }
    } else {
        // The Next button is always enabled and filled. Both bars' back actions use the
        // dispatcher-backed callback.
        Scaffold(
            topBar = {
                showBackAppBar(
                    onBackButtonClick = onBackButtonClick,
                )
            },
            bottomBar = {
                BackNextButtons(
                    nextEnabled = true,
                    isNextFilled = true,
                    onBackClick = onBackButtonClick,
                    onAdvanceClick = onAdvance
                )
            }
        ) { paddingValues ->
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(
                        top = 20.dp,
                        bottom = paddingValues.calculateBottomPadding()
                    )
                    .padding(horizontal = 16.dp)
                    .verticalScroll(scrollState),
            ) {
                // The Column above uses only the scaffold's bottom padding, which keeps the
                // content clear of the button bar. Its top spacing is a fixed 20dp rather than the
                // scaffold's top padding.
                Text(
                    text = stringResource(id = R.string.version_detail_title),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = CifraTheme.fontFamily
                )
                Spacer(modifier = Modifier.height(16.dp))
                Surface(
                    modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                    color = AppColors.cardBackground()
                ) {
                    // IntrinsicSize.Min makes the row as tall as its tallest child, which lets the
                    // divider's fillMaxHeight match the song and artist text instead of expanding.
                    Row(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With weights 2 and 1, the song column takes two thirds of the width left
                        // after the spacer and the version column one third. The song name is cut
                        // to one line with an ellipsis.
                        Column(modifier = Modifier.weight(2f)) {
                            Text(
                                text = uiState.contrib.songName,
                                color = AppColors.primaryText(),
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Text(
                                text = uiState.contrib.artistName,
                                color = AppColors.primaryText(),
                                fontSize = 12.sp
                            )
                        }
                        Spacer(modifier = Modifier.width(12.dp))
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.End
                        ) {
                            // A 1dp vertical line separating the song details from the version
                            // name, stretched by the intrinsic row height.
                            Divider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(1.dp),
                                color = AppColors.divider()
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Text(
                                text = uiState.contrib.versionName,
                                color = AppColors.primaryText(),
                                fontSize = 12.sp
                            )
                        }

                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                // Each keystroke goes to setAuthors, and the field displays
                // uiState.contrib.authors. The visible text is therefore whatever the view model
                // stores.
                OutlinedTextField(
                    value = uiState.contrib.authors,
                    onValueChange = {
                        viewModel.setAuthors(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { authorsIsFocused = it.hasFocus },
                    textStyle = TextStyle(
                        color = AppColors.inputText(),
                        fontSize = 16.sp
                    ),
                    label = {
                        val shouldBeGreen = authorsIsFocused || uiState.contrib.authors.isNotEmpty()
                        Text(
                            text = stringResource(id = R.string.version_detail_compositor),
                            style =
                            if (shouldBeGreen) TextStyle(color = AppColors.accent(), fontSize = 12.sp)
                            else TextStyle(color = AppColors.secondaryText(), fontSize = 16.sp)
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        },
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                    colors =
                    TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = AppColors.accent(),
                        focusedIndicatorColor = AppColors.accent(),
                        unfocusedIndicatorColor = AppColors.inputBorder(),
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // Helper text explaining the authors field appears only while it has focus, and it
                // disappears once the Next action clears focus.
                if (authorsIsFocused) {
                    Text(
                        text = stringResource(id = R.string.version_compositor_description),
                        color = AppColors.accent(),
                        style = TextStyle(fontSize = 12.sp)
                    )
                }
                // Key, capo and tuning pickers appear only for contributions whose type equals the
                // guitar instrument id. Other instruments show just the authors field.
                if (uiState.contrib.type == Instrument2.GUITAR.instrumentId) {
                    Spacer(modifier = Modifier.height(16.dp))
                    val keyDescription = stringResource(id = R.string.version_key_description)
                    // A null key becomes an empty string, so EditableField shows the key hint
                    // instead. The description is also passed as the first dialog entry through
                    // optionsWithDescription.
                    EditableField(
                        hintDescription = keyDescription,
                        optionValue = uiState.contrib.key ?: "",
                        descriptionText = stringResource(id = R.string.version_detail_key),
                        optionCallback = {
                            val options = optionsWithDescription(keyDescription, uiState.keyOptions)
                            navigator.navigate(
                                OptionsDialogDestination.createRoute(
                                    options = options,
                                    selectedOption = uiState.contrib.key ?: ""
                                )
                            )
                            openOptionsFrom = CifraHintType.Key
                        })

                    Spacer(modifier = Modifier.height(16.dp))
                    val capoDescription = stringResource(id = R.string.version_capo_description)
                    // Capo 0 shows the shared "no capo" label and any other value shows its
                    // CapoPosition description. The same text is passed as selectedOption, so it
                    // matches an entry in capoOptions.
                    val capoValueText =
                        if (uiState.contrib.capo == 0) stringResource(
                            id = R.string.version_no_capo_option
                        )
                        else stringResource(id = CapoPosition.findByModifier(uiState.contrib.capo).capoDesc)
                    EditableField(
                        hintDescription = capoDescription,
                        optionValue = capoValueText,
                        descriptionText = stringResource(id = R.string.version_detail_capo),
                        optionCallback = {
                            val options = optionsWithDescription(capoDescription, uiState.capoOptions)
                            navigator.navigate(
                                OptionsDialogDestination.createRoute(
                                    options = options,
                                    selectedOption = capoValueText
                                )
                            )
                            openOptionsFrom = CifraHintType.Capo
                        })


                    Spacer(modifier = Modifier.height(16.dp))
                    val tuningDescription = stringResource(id = R.string.version_tuning_description)
                    // Behaves like the key picker. A null tuning shows the hint, and the chosen
                    // string goes unchanged to setTuning.
                    EditableField(
                        hintDescription = tuningDescription,
                        optionValue = uiState.contrib.tuning ?: "",
                        descriptionText = stringResource(id = R.string.version_detail_tuning),
                        optionCallback = {
                            val options = optionsWithDescription(tuningDescription, uiState.tuningOptions)
                            navigator.navigate(
                                OptionsDialogDestination.createRoute(
                                    options = options,
                                    selectedOption = uiState.contrib.tuning ?: ""
                                )
                            )
                            openOptionsFrom = CifraHintType.Tuning
                        })
                }
            }
        }
    }
}

// Prepends the description, wrapped in angle brackets, to the option list.
fun optionsWithDescription(descriptionText: String, array: List<String>): ArrayList<String> {
    // For example, description "Key" with ["A", "B"] gives ["< Key >", "A", "B"]. A new list is
    // built on each call and the input list is left unchanged.
    val list = arrayListOf<String>()
    list.add("< $descriptionText >")
    list.addAll(array)
    return list
}

/**
 * A value picked from a list: [descriptionText] names it, [optionValue] shows the current pick (or
 * [hintDescription] while there is none) and a tap opens the options through [optionCallback].
 */
@Composable
fun EditableField(hintDescription: String, optionValue: String, descriptionText: String, optionCallback: () -> Unit) {
    // clip comes before clickable, so the touch ripple follows the rounded corners. padding comes
    // after clickable, so the whole bordered area, padding included, responds to taps.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).border(1.dp, AppColors.inputBorder(), RoundedCornerShape(8.dp))
            .clickable(onClick = optionCallback).padding(12.dp)
    ) {
        Text(descriptionText, color = AppColors.secondaryText(), fontSize = 12.sp)
        // An empty value shows the hint in the hint color, and a set value shows in the input
        // color, giving placeholder-style text without a text field.
        Text(optionValue.ifEmpty { hintDescription }, color = if (optionValue.isEmpty()) AppColors.hintColor() else AppColors.inputText(), fontSize = 16.sp)
    }
}
