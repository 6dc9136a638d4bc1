/*
 * Shows a bottom-sheet dialog that lists video-lesson filters and reports the one the user picks.
 * The caller builds it through newInstance, which stores the current selection, the filter list
 * and a listener directly on the fragment. onCreateView inflates the layout and hands these to a
 * FilterAdapter, wrapping the listener so that every pick also closes the sheet. Closing also
 * happens from the close button and whenever the fragment pauses.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fennenex.cifraclub.R

class FilterBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FilterBottomSheetBinding
    /**
     * Set only by newInstance; onCreateView reads it, so it must be assigned before the view is
     * created.
     */
    private lateinit var selectedFilter: VideoLessonFilterItem
    private lateinit var filtersAdapter: FilterAdapter
    private lateinit var filters: List<VideoLessonFilterItem>
    private var listener: FilterSelectionListener? = null

    companion object {
        /**
         * Use this instead of the constructor, since the three lateinit or nullable fields are
         * filled only here.
         */
        fun newInstance(
            selectedFilter: VideoLessonFilterItem,
            filters: List<VideoLessonFilterItem>,
            listener: FilterSelectionListener
        ): FilterBottomSheet {
            val fragment = FilterBottomSheet()
            fragment.selectedFilter = selectedFilter
            fragment.filters = filters
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the context's inflater rather than the supplied one; the root is returned
        // as the sheet's content.
        binding = FilterBottomSheetBinding.inflate(LayoutInflater.from(context))
        binding.closeButton.setOnClickListener(this::onCloseClick)

        // The adapter receives a wrapper rather than the outer listener so that selection forwards
        // the filter and then dismisses.
        filtersAdapter =
            FilterAdapter(selectedFilter, filters, object : FilterSelectionListener {
                // With no listener set, a pick still closes the sheet without reporting anything.
                override fun onFilterSelected(filter: VideoLessonFilterItem) {
                    listener?.onFilterSelected(filter)
                    dismiss()
                }
            })
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = filtersAdapter
        }

        return binding.root
    }

    /**
     * Dismissing on pause means the sheet never stays open after the screen goes to the
     * background.
     */
    override fun onPause() {
        dismiss()
        super.onPause()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    interface FilterSelectionListener {
        fun onFilterSelected(filter: VideoLessonFilterItem)
    }

}
