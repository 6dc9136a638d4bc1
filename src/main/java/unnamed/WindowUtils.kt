/*
 * Helpers for reading the current window size in Compose and for setting how an activity's window
 * sits against the system bars. findActivity walks a context's wrapper chain to reach the Activity
 * that rememberWindowSize needs in order to measure the window with the WindowManager metrics
 * calculator.
 */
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
import androidx.core.view.WindowCompat
import androidx.window.layout.WindowMetricsCalculator

fun findActivity(context: Context): Activity? {
    var currentContext = context
    // Follows baseContext until an Activity appears; it returns null once the chain reaches a
    // context that is not a wrapper.
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) return currentContext
        currentContext = currentContext.baseContext
    }
    return null
}

@Composable
fun rememberWindowSize(activity: Activity): WindowSize {
    val config = LocalConfiguration.current
    val density = LocalDensity.current
    // Measured again only when the configuration changes; the pixel bounds are divided by density,
    // so 1080 px at density 2.75 gives about 392.7 dp.
    return remember(config) {
        val metrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(activity)
        val bounds = metrics.bounds
        val width = with(density) { bounds.toComposeRect().size.toDpSize() }.width
        val height = with(density) { bounds.toComposeRect().size.toDpSize() }.height
        WindowSize(
            width = width,
            height = height,
            density = density.density
        )
    }
}

@Composable
fun Int.toDp(): Dp = Dp(this / LocalDensity.current.density)

object WindowUtils {
    /**
     * With consumeStatusBar false the content is laid out behind the status bar (edge to edge);
     * with true the system bars keep their own space.
     */
    fun configure(activity: Activity, consumeStatusBar: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, consumeStatusBar)
    }
}
