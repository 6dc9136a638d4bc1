/*
 * Holds one shared composable lambda that draws AdBannerSection with no arguments.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableSingletons {
    val adBanner: @Composable () -> Unit = {
        AdBannerSection()
    }
}
