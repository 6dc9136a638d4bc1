package unnamed

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/** An icon button of the search toolbar, tinted with a colour (or a colour resource). */
open class TintableImageView(context: Context) : AppCompatImageView(context) {
    fun setImageTintColor(color: Int) {
        imageTintList = ColorStateList.valueOf(color)
    }

    fun setImageTintColorRes(colorRes: Int) = setImageTintColor(ContextCompat.getColor(context, colorRes))
}
