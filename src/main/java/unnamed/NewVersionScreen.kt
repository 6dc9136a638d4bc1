/*
 * Lets the user name a new version of a contribution, then hands off to the next step.
 * NewVersionScreen reads the contribution from the view model's state and works out whether the
 * name may be used. It passes the name, that flag and the callbacks to NewVersionContent, which
 * only draws the screen. Each keystroke goes up through onValueChange to the model, and the
 * updated name comes back down as versionName. Going forward saves the version, then navigates by
 * contribution type.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.presentation.screens.contrib.versions.NewVersionViewModel

@Composable
fun NewVersionContent(
	onBackButtonClick: () -> Unit,
	onForwardButtonClick: () -> Unit,
	onValueChange: (String) -> Unit,
	versionName: String,
	isForwardEnabled: Boolean
) {
	val scrollState = rememberScrollState()
	val focusRequester = FocusRequester()
	// Remembered so the focus flag survives recomposition. It decides both the label style and
	// whether the example line is shown.
	val hasFocus = remember { mutableStateOf(false) }

	// Effect to request focus after view is displayed
	LaunchedEffect(Unit) {
		// Keyed on Unit, so focus is requested once when the screen enters composition, not on
		// every keystroke that recomposes it.
		focusRequester.requestFocus()
	}

	Scaffold(
		topBar = {
			showBackAppBar(
				onBackButtonClick = onBackButtonClick
			)
		},
		bottomBar = {
			BackNextButtons(
				onBackClick = onBackButtonClick,
				nextEnabled = isForwardEnabled,
				isNextFilled = true,
				onAdvanceClick = onForwardButtonClick
			)
		},
		content = { innerPadding ->
			Column(
				modifier = Modifier
					.padding(top = 20.dp, bottom = innerPadding.calculateBottomPadding())
					.padding(horizontal = 16.dp)
					.fillMaxHeight()
					.verticalScroll(scrollState)
			) {
				// Holds the title, the field and the example line, stacked from the top of the
				// scrolling column.
				Column(
					modifier = Modifier.weight(1f),
					verticalArrangement = Arrangement.Top
				) {
					// Title
					Text(
						text = stringResource(R.string.new_version_title),
						style = TextStyle(
							color = AppColors.title(),
							fontSize = 20.sp,
							fontWeight = FontWeight.Bold,
							fontFamily = fontFamily
						)
					)

					// Space between title and field
					Spacer(Modifier.height(16.dp))

					// Input field
					OutlinedTextField(
						value = versionName,
						onValueChange = onValueChange,
						shape = RoundedCornerShape(8.dp),
						colors = TextFieldDefaults.textFieldColors(
							backgroundColor = Color.Transparent,
							cursorColor = AppColors.labelColor,
							focusedIndicatorColor = AppColors.labelColor,
							unfocusedIndicatorColor = AppColors.indicatorColor,
							disabledIndicatorColor = Color.Transparent
						),
						keyboardOptions = KeyboardOptions(
							keyboardType = KeyboardType.Password,
							imeAction = ImeAction.Done,
						),
						keyboardActions = KeyboardActions(onDone = { if (isForwardEnabled) onForwardButtonClick() }),
						singleLine = true,
						modifier = Modifier
							.fillMaxWidth()
							.focusRequester(focusRequester)
							.onFocusChanged { hasFocus.value = it.hasFocus },
						textStyle = TextStyle(
							color = AppColors.title(),
							fontSize = 16.sp
						),
						label = {
							val showLabel = hasFocus.value || versionName.isNotEmpty()
							Text(
								text =  if (showLabel) stringResource(R.string.version_name) else stringResource(R.string.new_version_hint),
								style = if (showLabel) TextStyle(color = AppColors.labelColor, fontSize = 12.sp) else TextStyle(color = AppColors.hintColor(), fontSize = 16.sp)
							)
						}
					)

					// Example text
					if (hasFocus.value) {
						// The example only appears while the field has focus, so it hides again
						// when focus leaves.
						Text(
							text = stringResource(R.string.version_example),
							color = AppColors.labelColor,
							style = TextStyle(
								fontSize = 12.sp
							)
						)
					}
					Spacer(Modifier.height(4.dp))
				}
			}
		}
	)
}

@Composable
fun NewVersionScreen(
	existingNames: Array<String> = arrayOf(),
	contrib: Contrib,
	navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
	model: NewVersionViewModel = hiltViewModel()
) {
	val context = LocalContext.current

	// Runs once per entry into composition, so the screen view is logged and the contribution
	// loaded a single time, not on every state change.
	LaunchedEffect(Unit) {
		Analytics.logScreenView(context, "contrib/new_version_screen")

		model.loadContrib(contrib)
	}

	// Every model update recomposes this screen with the new contribution, including the name
	// typed into the field.
	val state = model.state.collectAsState()
	// The name must be non-empty and must not exactly equal, case included, any existing name.
	// With existingNames ["Easy"], "Easy" and "" both give false, while "easy" gives true. The
	// Done key on the keyboard checks the same flag.
	val isForwardEnabled =
		state.value.contrib.versionName.isNotEmpty() && !existingNames.contains(state.value.contrib.versionName)

	// saveVersion is called before either navigation. The score check reads the model's state,
	// while the Guitar Pro check reads the contrib parameter passed into this screen.
	NewVersionContent(
		onBackButtonClick = { navigator.popBackStack() },
		onForwardButtonClick = {
			model.saveVersion()
			val isScore = state.value.contrib.type == Instrument2.SCORE.instrumentId
			val isGuitarPro = contrib.type == Instrument2.GUITAR_PRO.instrumentId
			if (isScore || isGuitarPro) {
				// Score and Guitar Pro contributions both go to the upload route. isScore tells
				// that route which of the two it received.
				navigator.navigate(UploadContribDestination.createRoute(isScore, state.value.contrib))
			} else {
				// Every other type goes to the version detail route, marked as a new version and
				// carrying the current contribution from state.
				navigator.navigate(
					VersionDetailDestination.createRoute(
						isNewVersion = true,
						contrib = state.value.contrib
					)
				)
			}
		},
		onValueChange = model::updateValue,
		versionName = state.value.contrib.versionName,
		isForwardEnabled = isForwardEnabled
	)
}
