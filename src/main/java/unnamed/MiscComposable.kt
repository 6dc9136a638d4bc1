/*
 * Renders the ad banner section and nothing else on the list screen.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun MiscComposable() {
    AdBannerSection()
}
