package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fennenex.cifraclub.R

/** Binding of layout/font_size_selector: smaller, default, larger and close buttons above a bottom margin. */
class FontSizeSelectorBinding(
    val root: View, val firstButton: ImageView, val secondButton: View, val secondButtonIcon: ImageView,
    val secondButtonText: TextView, val thirdButton: ImageView, val fourthButton: View, val bottomMargin: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FontSizeSelectorBinding {
            val root = inflater.inflate(R.layout.font_size_selector, parent, attach)
            return FontSizeSelectorBinding(
                root, root.findViewById(R.id.first_button)!!, root.findViewById(R.id.second_button)!!,
                root.findViewById(R.id.second_button_icon)!!, root.findViewById(R.id.second_button_text)!!,
                root.findViewById(R.id.third_button)!!, root.findViewById(R.id.fourth_button)!!, root.findViewById(R.id.bottom_margin)!!
            )
        }
    }
}
