package unnamed

/** Colour checks for the login screens' bars. */
object ColorUtils {
    /** True when dark text reads better than white on [color]. */
    fun isLightColor(color: Int) = androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5
}
