package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R

object ContextHelper {
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** True on screens of at least 600dp (values-sw600dp). */
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)
}
