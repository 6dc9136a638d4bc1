/*
 * Holds a shared composable lambda that draws a white back-arrow icon, with a localized content
 * description for accessibility services.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.fennenex.cifraclub.R

object ComposableSingletons10 {

    /**
     * Stored once as a val in this object, so every use gets the same lambda instance.
     */
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            stringResource(R.string.ac_back_to_previous_screen),
            tint = Color.White
        )
    }
}
