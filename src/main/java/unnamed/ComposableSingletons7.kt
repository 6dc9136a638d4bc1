/*
 * Holds one composable lambda that draws the close_black drawable at 18 dp square, with a null
 * content description, so accessibility services treat it as decorative.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

object ComposableSingletons7 {
    val composableLambda: @Composable () -> Unit = { Image(painter = painterResource(R.drawable.close_black), contentDescription = null, modifier = Modifier.size(18.dp)) }
}
