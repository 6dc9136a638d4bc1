/*
 * Holds one prebuilt composable lambda that draws an 18 dp icon tinted with the current theme's
 * green.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletons8{
    /**
     * The object keeps one lambda instance for all callers to reuse, and the null
     * contentDescription marks the icon as decorative.
     */
    val iconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = DrawableIds.icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(ThemeColors.themeLocal.current.paletteGreen)
        )
    }
}
