/*
 * Holds a reusable composable that shows a shimmer placeholder with the list-visibility text.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.R

object ArtistSongsComposables {
    val whoWillSeeList = @Composable {
        ShimmerPlaceholder(
            text = R.string.who_will_see_list,
        )
    }
}
