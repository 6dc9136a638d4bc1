/*
 * Holds one reusable composable lambda that draws the close_black drawable at 18 dp, with no
 * content description for accessibility services.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

internal object CloseIconHolder {

    /**
     * Kept as a property of the object, so every caller shares the same lambda instance.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.close_black), contentDescription = null, Modifier.size(18.dp))
    }
}
