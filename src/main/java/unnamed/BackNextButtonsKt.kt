/*
 * Lays out a back button and a next button side by side in a row padded by 16 dp, each 40 dp tall
 * with equal weight, so they split the width evenly. The back button gets only its label and click
 * handler, while the next button also follows nextEnabled and isLoading and uses the accent color
 * when isNextFilled is true, otherwise white.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

@Composable
fun BackNextButtons(
    modifier: Modifier = Modifier,
    nextEnabled: Boolean = false,
    isLoading: Boolean = false,
    isNextFilled: Boolean,
    onBackClick: () -> Unit,
    @StringRes backTextId: Int = R.string.description_back_button,
    onAdvanceClick: () -> Unit,
    @StringRes nextTextId: Int = R.string.contrib_button_next
) {
    Row(
        modifier = modifier
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DialogButton(
            text = stringResource(backTextId),
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            onClick = onBackClick
        )

        // Because nextEnabled defaults to false, this button is passed enabled = false unless the
        // caller sets it.
        TextButton(
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            enabled = nextEnabled,
            loading = isLoading,
            containerColor = if (isNextFilled) AppColors.accent else Color.White,
            text = stringResource(nextTextId),
            onClick = onAdvanceClick
        )
    }
}
