package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R

/** The sign-up forms' pickers (country, city): text views styled as the input boxes. */
object ViewUtils {
    fun applySelectorStyle(view: TextView) {
        val context = view.context
        view.background = DrawableFactory.createStateListDrawable(
            ContextCompat.getColor(context, R.color.background_inputbox),
            ContextCompat.getColor(context, R.color.inactive),
            ContextCompat.getColor(context, R.color.textcolor_focused),
            ContextCompat.getColor(context, R.color.textcolor_error),
            context.resources.getDimensionPixelSize(R.dimen.inputbox_border_width_selected),
            context.resources.getDimensionPixelSize(R.dimen.inputbox_corner_radius).toFloat())
        view.background.state = intArrayOf(R.attr.state_normal)
    }

    fun setValidState(view: TextView, valid: Boolean) {
        view.background?.state = intArrayOf(if (valid) R.attr.state_normal else R.attr.state_error)
        view.setTextColor(ContextCompat.getColor(view.context, if (valid) R.color.textcolor_focused else R.color.textcolor_error))
    }

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMarginStart(view: View, margin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = margin
    }

    fun setMarginEnd(view: View, margin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = margin
    }
}
