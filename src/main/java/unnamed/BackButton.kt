/*
 * Shows a back-arrow icon button that calls onBackAction on each click. The caller decides what
 * going back does, and the modifier places the button.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onBackAction: () -> Unit
) {
    IconButton(
        onClick = { onBackAction() },
        modifier = modifier
    ) {
        // The "Back" description is the label that accessibility services read for the icon.
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
    }
}
