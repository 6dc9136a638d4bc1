package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennenex.cifraclub.R

/** Binding of layout/cifra_action_bar_view: the listen button and the pin-chords button. */
class CifraActionBarBinding(val root: View, val listenerButton: TextView, val pinChordsButton: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CifraActionBarBinding {
            val root = inflater.inflate(R.layout.cifra_action_bar_view, parent, attach)
            return CifraActionBarBinding(root, root.findViewById(R.id.listener_button)!!, root.findViewById(R.id.pin_chords_button)!!)
        }
    }
}
