package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennenex.cifraclub.R

/** Views of the header with a back arrow, inflated into the header itself. */
class HeaderViewWithBackArrowBinding private constructor(root: View) {
    val backButton: View = root.requireViewById(R.id.backButton)
    val title: TextView = root.requireViewById(R.id.title)
    val shadow: View = root.requireViewById(R.id.shadow)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            HeaderViewWithBackArrowBinding(inflater.inflate(R.layout.header_view_with_back_arrow, parent, attach).let { if (attach) parent else it })
    }
}
