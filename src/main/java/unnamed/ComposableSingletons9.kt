/*
 * Holds one reusable composable lambda that draws the close drawable at a fixed size.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

/**
 * closeIcon: the 14dp close icon
 */
internal object ComposableSingletons9 {
    /**
     * A null contentDescription marks the image as decorative, so accessibility services skip it.
     */
    val closeIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
    }
}
