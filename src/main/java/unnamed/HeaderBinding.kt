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

/** Views of the list detail's header (tab_header): add (the clear button), back, sort chips, their scroller, title, limit counter, more. */
class HeaderBinding private constructor(val root: View) {
    val headerAddButton: ImageView = root.requireViewById(R.id.header_add_button)
    val headerBackButton: ImageView = root.requireViewById(R.id.header_back_button)
    val headerFilters: ChipGroup = root.requireViewById(R.id.header_filters)
    val headerFiltersScroll: HorizontalScrollView = root.requireViewById(R.id.header_filters_scroll)
    val headerTitle: TextView = root.requireViewById(R.id.header_title)
    val headerLimitCounter: FrameLayout = root.requireViewById(R.id.header_limit_counter)
    val moreButton: ImageView = root.requireViewById(R.id.more_button)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): HeaderBinding =
            HeaderBinding(inflater.inflate(R.layout.tab_header, parent, attach).let { if (attach) parent else it })
    }
}
