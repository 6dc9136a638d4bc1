package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.fennenex.cifraclub.R

/** Views of the filled button (filled_button), inflated into the button's frame. */
class FilledButtonBinding private constructor(root: View) {
    val button: Button = root.requireViewById(R.id.filled_button)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): FilledButtonBinding {
            inflater.inflate(R.layout.filled_button, parent, attachToParent)
            return FilledButtonBinding(parent)
        }
    }
}
