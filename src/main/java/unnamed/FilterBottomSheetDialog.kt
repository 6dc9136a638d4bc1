/*
 * Shows the video-lesson filter groups as a list in a bottom sheet and reports the chosen filters
 * when the sheet goes away. The lateinit filters and selectedFilters are filled by newInstance and
 * handed by onCreateView to VideoLessonFilterAdapter. Each selection the adapter reports
 * overwrites the map entry for its group id. onDismiss then passes that same map to the listener,
 * whether the close button, a pause or another dismissal caused it.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fennenex.cifraclub.R

class FilterBottomSheetDialog : BaseBottomSheetFragment() {

    private lateinit var filters: List<VideoLessonFilterGroup>
    /**
     * This is the caller's own map object, not a copy, so each pick also changes the map the
     * caller holds.
     */
    private lateinit var selectedFilters: HashMap<String, VideoLessonFilterItem?>
    private var listener: FilterListener? = null

    private lateinit var filtersAdapter: VideoLessonFilterAdapter
    private lateinit var binding: FilterBottomSheetBinding

    companion object {
        /**
         * Fills the fields onCreateView reads; a fragment built any other way leaves filters and
         * selectedFilters uninitialized.
         */
        fun newInstance(
                selectedFilters: HashMap<String, VideoLessonFilterItem?>,
                filters: List<VideoLessonFilterGroup>,
                listener: FilterListener
        ): FilterBottomSheetDialog {
            val newFragment = FilterBottomSheetDialog()
            newFragment.filters = filters
            newFragment.selectedFilters = selectedFilters
            newFragment.listener = listener
            return newFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Passes the value from getTheme, so the dialog uses BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FilterBottomSheetBinding.inflate(LayoutInflater.from(context))
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        val onFilterSelectedListener = object : VideoLessonFilterAdapter.OnFilterSelectedListener {
            override fun onFilterSelected(id: String, item: VideoLessonFilterItem?) {
                // A null item is stored as a null entry under that id; the key is not removed.
                selectedFilters[id] = item
            }
        }
        filtersAdapter = VideoLessonFilterAdapter(filters, selectedFilters, onFilterSelectedListener)
        binding.filtersRecyclerView.layoutManager = LinearLayoutManager(binding.filtersRecyclerView.context)

        binding.filtersRecyclerView.apply {
            adapter = filtersAdapter
        }
        return binding.root
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super, so the listener gets the map on every dismissal path, including the
        // close button and onPause.
        listener?.onFiltersChanged(selectedFilters)
        super.onDismiss(dialog)
    }

    // Dismisses the sheet as soon as the fragment is paused
    override fun onPause() {
        // Dismissing goes through onDismiss, so a pause also reports the current selections to the
        // listener.
        dismiss()
        super.onPause()
    }

    interface FilterListener {
        fun onFiltersChanged(selectedFilters: HashMap<String, VideoLessonFilterItem?>)
    }
}
