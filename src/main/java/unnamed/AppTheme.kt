/*
 * Builds one fixed light Material palette and two static composition locals that throw when read
 * with no provider above them. ThemedContent always wraps its content in MaterialTheme with that
 * palette, and AppTheme exposes the same locals and wrapper, so callers can write either
 * AppTheme.ThemedContent { } or AppTheme { }.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

val LightColors: Colors = lightColors(
    primary = AppColors.color(),
    primaryVariant = AppColors.color(),
    secondary = AppColors.color()
)

/**
 * Reading .current with no matching provider runs this default and throws IllegalStateException.
 * Because the local is static, a new provided value recomposes the whole provided subtree.
 */
val LocalColorHelper = staticCompositionLocalOf<ColorHelper> {
    error("No color helper provided")
}

val LocalFormatterHelper = staticCompositionLocalOf<NumberFormatter> {
    error("No formatter helper provided")
}

// darkTheme is not used: the light palette is always applied
@Composable
fun ThemedContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = LightColors,
        typography = CifraTheme.typography,
        shapes = SHAPES,
        content = content
    )
}

/** The theme as the screens call it: the wrapper itself, its content and its two providers. */
object AppTheme {
    /**
     * Each getter returns the same top-level local, so values provided through
     * AppTheme.localColorHelper are the ones screens read.
     */
    val localColorHelper get() = LocalColorHelper
    val localFormatterHelper get() = LocalFormatterHelper

    @Composable
    fun ThemedContent(content: @Composable () -> Unit) = unnamed.ThemedContent(content = content)

    /**
     * invoke lets the object itself be called with a trailing lambda; it delegates the same way as
     * ThemedContent above.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = unnamed.ThemedContent(content = content)
}
