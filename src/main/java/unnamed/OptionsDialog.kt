/*
 * Shows a modal, scrollable list of string options as rows with radio buttons and returns the
 * chosen one through the result navigator. The first option acts as the default. Tapping it
 * returns an empty string, and an empty selectedOption marks it as checked, so both sides treat ""
 * as the first entry. Tapping any other row returns that row's own text.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.result.ResultBackNavigator
import java.util.ArrayList

/**
 * Dialog para apresentar opções do aplicativo.
 *
 * @param options Opções disponíveis.
 * @param selectedOption Opção selecionada.
 */
@Composable
fun OptionsDialog(
    options: ArrayList<String>,
    selectedOption: String,
    resultNavigator: ResultBackNavigator<String>
) {
    // Remembered so the scroll position survives recomposition while the dialog stays open.
    val scrollState = rememberScrollState()

    // Back press and outside taps both end with no result. Only a row tap gives one.
    Dialog(
        onDismissRequest = {
            resultNavigator.navigateBack()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // Padding before clip leaves a margin around the rounded surface, because
        // usePlatformDefaultWidth is false and the full-width rows would otherwise reach the
        // screen edges.
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .clip(RoundedCornerShape(8.dp)),
            color = AppColors.dialogBackground()
        ) {
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                options.forEachIndexed { index, option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Index 0 maps to "", which matches the empty-selectedOption check
                                // below. For example, with options ["All", "A", "B"], tapping
                                // "All" returns "" and tapping "B" returns "B".
                                if (index == 0) {
                                    resultNavigator.navigateBack("")
                                } else {
                                    resultNavigator.navigateBack(option)
                                }
                            }
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = option,
                            modifier = Modifier
                                .weight(1f),
                            color = AppColors.textPrimary(),
                            fontSize = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // If selectedOption is "B", only row "B" is checked. If it is "", only the
                        // first row is. If it matches no option, no row is checked.
                        val selected = if (selectedOption.isNotEmpty()) {
                            option == selectedOption
                        } else {
                            index == 0
                        }

                        // onClick is null, so the radio button takes no taps itself and the row's
                        // clickable handles the selection.
                        RadioButton(
                            selected = selected,
                            onClick = null,
                        )
                    }
                    // Drawn after every row, including the last one.
                    Divider(
                        color = AppColors.divider(),
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}
