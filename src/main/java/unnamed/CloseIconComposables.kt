/*
 * Holds a reusable composable that draws the close_black drawable as an 18 dp image.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

object CloseIconComposables {
    /**
     * With contentDescription set to null, accessibility services treat the icon as decorative.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.close_black),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
