/*
 * Renders a flat white top app bar whose navigation slot holds a tinted back icon that calls
 * onBackButtonClick. The caller supplies the title and the trailing actions, and both draw nothing
 * by default.
 */
package unnamed

import com.fennenex.cifraclub.R
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun showBackAppBar(
    onBackButtonClick: () -> Unit,
    title: @Composable (() -> Unit) = {},
    actions: @Composable (RowScope.() -> Unit) = {},
) {
    // Zero elevation means no shadow is drawn under the bar.
    TopAppBar(
        title = title,
        // Keeps the bar below the status bar
        modifier = Modifier.composed {
            // The padding is built inside composed because rememberInsetsPaddingValues and
            // LocalWindowInsets can only be read during composition; only the top edge of the
            // status-bar inset is applied.
            padding(
                rememberInsetsPaddingValues(
                    LocalWindowInsets.current.statusBars,
                    applyTop = true
                )
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBackButtonClick
            ) {
                // The icon is fixed at 24 by 24 dp and tinted with primeColor, and its content
                // description comes from string resources so accessibility services can announce
                // it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = stringResource(id = R.string.back_button_description),
                    tint = primeColor,
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                )
            }
        },
        actions = actions,
        backgroundColor = Color.White,
        elevation = 0.dp
    )
}
