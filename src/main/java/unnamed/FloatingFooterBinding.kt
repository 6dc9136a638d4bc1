package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.FloatingFooterButton
import com.fennenex.cifraclub.customViews.FloatingFooterVideoButton

/** Binding of layout/floating_footer: the sheet's three footer buttons, its video button and the bottom margin. */
class FloatingFooterBinding(
    val root: View,
    val primaryButton: FloatingFooterButton,
    val secondaryButton: FloatingFooterButton,
    val tertiaryButton: FloatingFooterButton,
    val videoView: FloatingFooterVideoButton,
    val bottomMargin: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FloatingFooterBinding {
            val root = inflater.inflate(R.layout.floating_footer, parent, attach)
            return FloatingFooterBinding(
                root, root.findViewById(R.id.floating_footer_primary)!!, root.findViewById(R.id.floating_footer_secondary)!!,
                root.findViewById(R.id.floating_footer_tertiary)!!, root.findViewById(R.id.floating_footer_video)!!,
                root.findViewById(R.id.floating_footer_bottom_margin)!!
            )
        }
    }
}
