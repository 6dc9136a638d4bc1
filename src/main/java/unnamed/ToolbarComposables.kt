/*
 * Holds composable lambdas for toolbar content: a shimmer placeholder labelled with the
 * save-to-list string, and a progress spinner.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

internal object ToolbarComposables {
    val saveToListLambda = @Composable {
        ShimmerPlaceholder(stringResId = R.string.save_to_list)
    }
    val progressIndicatorLambda = @Composable {
        // The Box fills the width with 16 dp vertical padding, so the center alignment places the
        // spinner in the middle.
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier)
        }
    }
}
