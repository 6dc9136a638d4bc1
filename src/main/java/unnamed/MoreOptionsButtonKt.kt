/*
 * Draws a clickable three-dot overflow icon that calls onClick when tapped, tinted black unless a
 * color is given.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.fennenex.cifraclub.R

@Composable
fun MoreOptionsButton(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The content description comes from a string resource so screen readers announce the
        // button; the tint applies the color argument.
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(id = R.string.ac_more_options),
            tint = color
        )
    }
}
