package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.window.layout.WindowMetricsCalculator

/**
 * Unwraps ContextWrapper layers until an Activity is found. Returns null when the chain ends at a
 * context that is not a wrapper.
 */
fun findActivity(context: Context): Activity? {
    var currentContext = context
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) return currentContext
        currentContext = currentContext.baseContext
    }
    return null
}

@Composable
fun Activity.rememberWindowSize(): WindowSize {
    val config = LocalConfiguration.current
    val density = LocalDensity.current
    // Keyed on the configuration, so rotation or resizing recomputes the metrics, which stay
    // cached otherwise.
    return remember(config) {
        val metrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this)
        val bounds = metrics.bounds
        // Bounds are in pixels: 1080 px at density 2.75 gives about 392.7 dp.
        val width = density.toDpSize(bounds.toComposeRect().size).width
        val height = density.toDpSize(bounds.toComposeRect().size).height
        WindowSize(
            width = width,
            height = height,
            density = density.density
        )
    }
}

/**
 * Pixels to dp: 300 at density 2.0 gives 150 dp.
 */
@Composable
fun Int.toDp(): Dp = Dp(this / LocalDensity.current.density)
