package unnamed

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

// Always a fixed 48dp square; the configuration is not consulted.
fun minimumTouchTargetSize(configuration: ViewConfiguration): DpSize {
    val length = 48
    return DpSize(length.dp, length.dp)
}

/**
 * Passes the configuration through unchanged, so this also returns the fixed 48dp square.
 */
fun defaultMinimumTouchTargetSize(configuration: ViewConfiguration): DpSize =
    minimumTouchTargetSize(configuration)
