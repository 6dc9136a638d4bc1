/*
 * A RecyclerView adapter that shows filter groups as one flat list, where only the group at
 * expandedPosition is followed by its items. displayItems holds that flattened list and drives
 * item count, view type and binding. Clicking a group header moves expandedPosition. Clicking an
 * item toggles it in selectedFilters, which allows one selection per group, keyed by group id.
 * Both clicks rebuild displayItems and refresh every row. Item clicks also tell the listener the
 * group id and its new selection, or null.
 */
package unnamed

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R

class VideoLessonFilterAdapter(
        private var filters: List<VideoLessonFilterGroup>,
        private var selectedFilters: HashMap<String, VideoLessonFilterItem?>,
        private var listener: VideoLessonFilterAdapter.OnFilterSelectedListener?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only VideoLessonFilterGroup and VideoLessonFilterItem objects; any other type makes
     * getItemViewType throw.
     */
    private var displayItems: List<Any> = listOf()
    var expandedPosition = 0


    /**
     * Needs a non-empty filters list, because removeAt throws on an empty one. For groups [A,B,C]
     * where A has items a1 and a2, the result is [A,a1,a2,B,C], the same as rebuildDisplayItems
     * gives for position 0.
     */
    init {
        val mutableGroups = filters.toMutableList()
        val visibleFilteredGroup = mutableGroups.removeAt(expandedPosition)
        displayItems = listOf(visibleFilteredGroup) + visibleFilteredGroup.items + mutableGroups
    }


    /**
     * Scans groups in order with equals and returns the first group containing the item. If no
     * group has it, the result is "", and the selection is then stored under that key.
     */
    fun findGroupId(videoLessonFilterItem: VideoLessonFilterItem): String {
        filters.forEach {
            if (it.items.contains(videoLessonFilterItem))
                return it.id
        }

        return ""
    }

    override fun getItemCount(): Int = displayItems.size


    override fun getItemViewType(position: Int): Int {
        return when (displayItems[position]) {
            is VideoLessonFilterGroup -> TYPE_GROUP
            is VideoLessonFilterItem -> TYPE_ITEM
            else -> {
                throw Exception(INVALID_MODEL_TYPE)
            }
        }
    }

    /**
     * Rebuilds the list from filters each time. If expandedPosition matches no index, for example
     * -1 from indexOf, every group shows collapsed.
     */
    internal fun rebuildDisplayItems() {

        val newList = ArrayList<Any>()
        for ((index, group) in filters.withIndex()) {
            newList.add(group)

            if (index == expandedPosition) {
                // We are on an expanded group, add the items.
                newList.addAll(group.items)
            }
        }

        displayItems = newList
        // A full refresh is needed because expanding a group changes both the row count and the
        // row order.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowModel = displayItems[position]
        when (holder) {
            is GroupViewHolder -> {
                // The cast holds because getItemViewType gives groups TYPE_GROUP, which
                // onCreateViewHolder maps to GroupViewHolder.
                holder.bind(rowModel as VideoLessonFilterGroup)
            }
            is ItemViewHolder -> {
                holder.bind(rowModel as VideoLessonFilterItem )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  when (viewType) {
            TYPE_GROUP -> {
               val groupView = TitleWithDescView(parent.context)
                GroupViewHolder(groupView)
            }
            TYPE_ITEM -> {
               val checkboxView = CheckedTextComponent(parent.context)
                ItemViewHolder(checkboxView)
            }
            else -> throw Exception(INVALID_VIEW_TYPE)
        }
    }

    internal inner class GroupViewHolder(private val groupView: TitleWithDescView) : RecyclerView.ViewHolder(groupView) {

        val resources: Resources = groupView.context.resources

        internal fun bind(model: VideoLessonFilterGroup) {
            groupView.setTitleText(model.name)
            groupView.setValueText(quantityText(model.items.size, model.id))
            groupView.setOnClickListener {
                // indexOf compares by equals, so the first equal group in filters is the one that
                // expands.
                expandedPosition = filters.indexOf(model)
                rebuildDisplayItems()
            }
        }

        /**
         * Returns an empty string for zero items or an unknown id. For "genre" with 3 items, the
         * genre plural for 3 is used, with 3 also passed as its format argument.
         */
        fun quantityText(quantity: Int, filterId: String): String =
                if (quantity == 0) "" else
                    when (filterId) {
                        "genre" ->
                            resources.getQuantityString(R.plurals.qt_genres, quantity, quantity)
                        "instrument" ->
                            resources.getQuantityString(R.plurals.qt_instruments, quantity, quantity)
                        "level" ->
                            resources.getQuantityString(R.plurals.qt_levels, quantity, quantity)
                        "teacher" ->
                            resources.getQuantityString(R.plurals.qt_instructors, quantity, quantity)
                        else -> ""
                    }
    }

    internal inner class ItemViewHolder(private val checkedView: CheckedTextComponent) : RecyclerView.ViewHolder(checkedView) {

        internal fun bind(model: VideoLessonFilterItem) {
            val itemGroupId = findGroupId(model)

            checkedView.setTitleText(model.name)

            // Checked only when the item stored for its group equals this item.
            checkedView.setChecked(selectedFilters[itemGroupId] == model)

            checkedView.setOnClickListener {
                // Tapping the selected item clears the group to null; tapping another item
                // replaces the group's earlier choice. The listener gets the value read after this
                // update and after the rebuild.
                selectedFilters[itemGroupId] = if (selectedFilters[itemGroupId] == model) null else model
                rebuildDisplayItems()

                listener?.onFilterSelected(itemGroupId, selectedFilters[itemGroupId])
            }
        }

    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(filterId: String, item: VideoLessonFilterItem?)
    }

}

const val INVALID_VIEW_TYPE = "Invalid View Type"
const val INVALID_MODEL_TYPE = "Invalid Model Type"
/**
 * Codes shared by getItemViewType and onCreateViewHolder; they must stay distinct.
 */
const val TYPE_GROUP = 0
const val TYPE_ITEM = 1
