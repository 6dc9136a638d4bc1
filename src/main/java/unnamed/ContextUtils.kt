package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The inflater and colours of a context.
 */
object ContextUtils {
    @JvmStatic
    fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
