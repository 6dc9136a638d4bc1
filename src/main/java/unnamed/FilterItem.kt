package unnamed

import com.fennenex.cifraclub.R

/** A sort option of a list detail's songs: its analytics value and its chip label. */
enum class FilterItem(val value: String, val resource: Int) {
    CUSTOM_ORDER("custom_order", R.string.list_sort_custom_order),
    MOST_RECENT("most_recent", R.string.list_sort_most_recent),
    ALPHABETICAL("alphabetical", R.string.list_sort_alphabetical),
    ;

    companion object {
        fun fromValue(value: String): FilterItem = entries.firstOrNull { it.value == value } ?: CUSTOM_ORDER
    }
}

/** The list detail screen's name for the sort options. */
typealias ListSortFilter = FilterItem
