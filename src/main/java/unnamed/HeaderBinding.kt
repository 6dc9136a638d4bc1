package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.chip.ChipGroup
import com.fennenex.cifraclub.R

/** Views of the list detail's header (tab_header): b add, d back, e sort chips, f their scroller, g title, h limit counter, i more. */
class HeaderBinding private constructor(val root: View) {
    val b: ImageView = root.requireViewById(R.id.header_add_button)
    val d: ImageView = root.requireViewById(R.id.header_back_button)
    val e: ChipGroup = root.requireViewById(R.id.header_filters)
    val f: HorizontalScrollView = root.requireViewById(R.id.header_filters_scroll)
    val g: TextView = root.requireViewById(R.id.header_title)
    val h: FrameLayout = root.requireViewById(R.id.header_limit_counter)
    val i: ImageView = root.requireViewById(R.id.more_button)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): HeaderBinding =
            HeaderBinding(inflater.inflate(R.layout.tab_header, parent, attach).let { if (attach) parent else it })
    }
}
