/*
 * A RecyclerView adapter that lists filter items by name. It shows a check icon beside the filter
 * that was selected when the adapter was built, and it reports taps to an optional listener. The
 * selected position is worked out once in the constructor and never changes afterwards. So the
 * check stays on the same row for the adapter's whole life, whichever row is tapped.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R

@StabilityInferred(parameters = 0)
class FilterAdapter(
    selectedFilter: VideoLessonFilterItem,
    filtersList: List<VideoLessonFilterItem>,
    private val listener: FilterBottomSheet.FilterSelectionListener?,
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    private var filters: List<VideoLessonFilterItem> = filtersList
    /**
     * indexOf compares with equals. If selectedFilter is not in the list, the index is -1, which
     * matches no position, so no row shows the check.
     */
    private val selectedIndex: Int = filtersList.indexOf(selectedFilter)

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(filters[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    inner class FilterViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: VideoLessonFilterItem, index: Int) {

            binding.title.text = model.name

            // Both branches set visibility because holders are recycled. A row that once showed
            // the check must hide it again when it is rebound to another filter.
            if (index == selectedIndex) {
                val drawable = ContextCompat.getDrawable(binding.check.context, R.drawable.cifra_icon_check)
                binding.check.visibility = View.VISIBLE
                binding.check.setImageDrawable(drawable)
            } else {
                binding.check.visibility = View.GONE
            }

            // A tap only notifies the listener, and with a null listener it does nothing. The
            // check mark does not move.
            binding.root.setOnClickListener { view ->
                listener?.onFilterSelected(model)
            }
        }
    }
}
