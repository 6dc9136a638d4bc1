package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennenex.cifraclub.R

/** Views of the limit counter (limit_counter): its text and the button around it. */
class LimitCounterBinding private constructor(val root: View) {
    val limitCounterText: TextView = root.requireViewById(R.id.limitCounterText)
    val limitButton: View = root.requireViewById(R.id.limitButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): LimitCounterBinding =
            LimitCounterBinding(inflater.inflate(R.layout.limit_counter, parent, attach).let { if (attach) parent else it })
    }
}
