package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.fennenex.cifraclub.R

/**
 * Views of the outline button layout, inflated into the button view itself.
 */
class OutlineButtonBinding private constructor(root: View) {
    val button: Button = root.requireViewById(R.id.button)
    val loadingView: View = root.requireViewById(R.id.loadingView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): OutlineButtonBinding {
            inflater.inflate(R.layout.outline_button, parent, attachToParent)
            return OutlineButtonBinding(parent)
        }
    }
}
