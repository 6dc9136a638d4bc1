/*
 * A composable that shows a shimmer placeholder title using the my_lists_options string.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.R

object OptionsMenuLambdas {

    val optionsMenuLambda: @Composable () -> Unit = {
        ShimmerPlaceholder.Title(R.string.my_lists_options)
    }

}
