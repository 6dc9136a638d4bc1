package unnamed

import android.content.Context
import com.fennenex.cifraclub.R

/** Converts density-independent pixels to pixels of the screen. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
typealias ScreenUtils = DensityUtils

fun dpToPx(context: Context, dp: Float): Int = DensityUtils.dpToPx(context, dp)

/** Spoken forms of values shown in short form. */
object AccessibilityUtils {
    /** A length in seconds as minutes and seconds, e.g. "2 minutes 5 seconds". */
    fun durationDescription(duration: Int, context: Context): String {
        val minutes = duration / 60
        val seconds = duration % 60
        return listOfNotNull(
            context.resources.getQuantityString(R.plurals.minutes, minutes, minutes).takeIf { minutes > 0 },
            context.resources.getQuantityString(R.plurals.segundos, seconds, seconds)
        ).joinToString(" ")
    }
}
