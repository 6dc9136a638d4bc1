/*
 * Applies colors and a light or dark icon appearance to a window's status and navigation bars.
 * Each color setter first requests the icon appearance through the insets controller. It then
 * checks whether the controller reports that appearance, and passes the color through the caller's
 * transform only when dark icons were asked for but not reported. Without a window, the insets
 * controller is null and every call does nothing.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class SystemBarsController(
    private val view: View,
    private val window: Window?,
) : SystemBarStyler {
    private val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }

    @Suppress("DEPRECATION")
    override fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setNavigationBarLight(darkIcons)
        setNavigationBarContrastEnforced(navigationBarContrastEnforced)
        window?.apply {
            val barColor =
                when {
                    // Read after setNavigationBarLight above, so a true value here means the light
                    // appearance took effect and the color is used as given.
                    darkIcons && insetsController?.isAppearanceLightNavigationBars != true -> {
                        transformColorForLightContent(color)
                    }
                    else -> color
                }
            navigationBarColor = barColor.toArgb()
        }
    }

    @Suppress("DEPRECATION")
    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setStatusBarLight(darkIcons)

        window?.apply {
            val barColor =
                when {
                    darkIcons && insetsController?.isAppearanceLightStatusBars != true -> {
                        transformColorForLightContent(color)
                    }
                    else -> color
                }
            statusBarColor = barColor.toArgb()
        }
    }

    fun setNavigationBarContrastEnforced(value: Boolean) {
        // The contrast flag exists only from Android Q, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window?.isNavigationBarContrastEnforced = value
    }

    fun setNavigationBarLight(value: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = value
    }

    fun setStatusBarLight(value: Boolean) {
        insetsController?.isAppearanceLightStatusBars = value
    }
}
