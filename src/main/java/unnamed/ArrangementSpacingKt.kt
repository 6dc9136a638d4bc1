/*
 * Provides spacing extensions for horizontal arrangements, where the default spacing is 0.dp.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

internal fun Arrangement.Horizontal.zeroSpacing() = 0.dp

internal fun Arrangement.Horizontal.defaultSpacing() = zeroSpacing()
