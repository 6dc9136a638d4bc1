/*
 * Stores composable lambdas as values, so callers can pass the same instances as content slots.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableLambdas {
    val contentLambda: @Composable () -> Unit = { showBannerAdSection() }
    /**
     * Runs as a lazy-list item and adds 8 dp of vertical space.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit =
        { Spacer(modifier = Modifier.height(8.dp)) }
}
