package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.fennenex.cifraclub.R

/** Binding of layout/text_switch_component: a title label beside a switch. */
class TextSwitchComponentBinding(val root: View, val labelView: View, val titleView: TextView, val switchView: SwitchCompat) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TextSwitchComponentBinding {
            val root = inflater.inflate(R.layout.text_switch_component, parent, attach)
            return TextSwitchComponentBinding(
                root, root.findViewById(R.id.text_switch_label)!!, root.findViewById(R.id.text_switch_title)!!,
                root.findViewById(R.id.text_switch_switch)!!
            )
        }
    }
}
