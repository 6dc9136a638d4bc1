/*
 * Draws a full-width 56dp bar with a back button at the start and, unless showOverflowButton is
 * false, a white more-options button at the far end. The back tap calls onBackAction and the
 * options tap calls onOverflowScreenClicked.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TopBar(onBackAction: () -> Unit, modifier: Modifier = Modifier, showOverflowButton: Boolean = true, onOverflowScreenClicked: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackButton(
            Modifier.align(Alignment.CenterVertically),
            onClicked = onBackAction
        )
        // With the button hidden, SpaceBetween has one child and places the back button at the
        // start.
        if ( showOverflowButton ) {
            MoreOptionsButton(
                Modifier.align(Alignment.CenterVertically),
                Color.White,
                onOverflowScreenClicked
            )
        }
    }
}
