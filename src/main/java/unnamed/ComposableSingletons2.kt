/*
 * Holds one shared composable lambda that draws ShimmerPlaceholder with no arguments.
 */
package unnamed

import androidx.compose.runtime.Composable

object PlaceholderComposableSingletons {
    val shimmerPlaceholder: @Composable () -> Unit = {
        ShimmerPlaceholder()
    }
}
