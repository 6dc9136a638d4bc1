/*
 * Provides a header view with a type chip and a filter button, which open bottom sheets for
 * choosing a video type or detailed filters and report each choice to FiltersListener as a map of
 * keys to item ids. bindFilters must run first: the first group it receives supplies the type
 * options, and the remaining groups feed the filter sheet. fragmentActivity must be assigned
 * before either sheet opens, because both sheets use its fragment manager. scrollListener passes
 * shadow hide requests to setShadowState.
 */
package com.fennenex.cifraclub.learn.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.fennenex.cifraclub.R
import com.fennenex.designsystem.headers.HeaderViewWithBackArrow
import unnamed.FilterBottomSheet
import unnamed.FilterBottomSheetDialog
import unnamed.LearnHeaderBase
import unnamed.LearnHeaderBinding
import unnamed.Logger2
import unnamed.UiUtils
import unnamed.VideoLessonFilterGroup
import unnamed.VideoLessonFilterItem

class LearnHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LearnHeaderBase(context, attrs, defStyleAttr) {

    /**
     * The binding attaches the inflated layout to this view, so the chip, button and shadow become
     * children of LearnHeader.
     */
    private val binding: LearnHeaderBinding = LearnHeaderBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Once set, later bindFilters calls are ignored, and no shown code resets it.
     */
    private var filtersLoaded = false

    private var typeFilters: List<VideoLessonFilterItem> = emptyList()
    /**
     * The default "all" entry is selected at first and is put ahead of the received type items, so
     * the type sheet always offers it.
     */
    private var selectedType: VideoLessonFilterItem = VideoLessonFilterItem(
        id = "all",
        name = "Todos os vídeos"
    )
    private var filterList: List<VideoLessonFilterGroup> = emptyList()
    /**
     * This map is replaced as a whole by whatever map the filter dialog returns, so the next
     * dialog opens with that selection.
     */
    private var selectedFilters: HashMap<String, VideoLessonFilterItem> = HashMap()

    /**
     * This starts as true, and only a change of state does anything, so repeated callbacks with
     * the same value leave the shadow alone.
     */
    private var shadowHidden = true

    lateinit var fragmentActivity: FragmentActivity
    var filtersListener: FiltersListener? = null

    val scrollListener = HeaderViewWithBackArrow.ScrollListener(object : HeaderViewWithBackArrow.ScrollListener.ScrollCallback {
        override fun onShadowStateChanged(hide: Boolean) {
            setShadowState(hide)
        }
    })

    init {
        binding.typeChip.setOnClickListener { showTypeSheet() }
        binding.typeChip.setOnCloseIconClickListener { showTypeSheet() }
        binding.filterButton.setOnClickListener { showFilterSheet() }
    }

    private fun setShadowState(hide: Boolean) {
        val shadow = binding.shadowView
        // Hiding is immediate. Showing clears any running animation and resets alpha to 0, then
        // fades in over 300 ms, so every fade starts from zero.
        if (hide && !shadowHidden) {
            shadowHidden = true
            shadow.visibility = View.INVISIBLE
        } else if (!hide && shadowHidden) {
            shadowHidden = false
            shadow.clearAnimation()
            shadow.alpha = 0f
            shadow.visibility = View.VISIBLE
            shadow.animate().alpha(1f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(300)
        }
    }

    fun showEmptyListError() {
        Toast.makeText(
            context,
            context.getString(R.string.api_error_message),
            Toast.LENGTH_SHORT
        ).show()
        // Besides the toast, a non-fatal exception is logged for the empty filter data.
        Logger2.instance().logException(Exception("Empty List For Learn Filters"))
    }

    fun showFilterSheet() {
        // The sheet opens only after bindFilters has stored at least one group besides the type
        // group.
        if (filterList.isEmpty()) return
        // The tag checked here must match the tag passed to show() below.
        if (UiUtils.canShowSheet(
            fragmentActivity,
            "video_filter_selector_bottom_sheet"
        )) {
            FilterBottomSheetDialog.newInstance(
                selectedFilters, filterList,
                object : FilterBottomSheetDialog.FilterListener {
                    override fun onFiltersChanged(selectedFilters: HashMap<String, VideoLessonFilterItem>) {
                        this@LearnHeader.selectedFilters = selectedFilters
                        // The listener receives group key to item id, and the value is null where
                        // the item is null.
                        filtersListener?.onFiltersChanged(selectedFilters.entries.associate { it.key to it.value?.id })
                    }
                }
            ).show(
                fragmentActivity.supportFragmentManager, "video_filter_selector_bottom_sheet"
            )
        }
    }

    fun showTypeSheet() {
        if (UiUtils.canShowSheet(
            fragmentActivity,
            "video_type_selector_bottom_sheet"
        )) {
            FilterBottomSheet.newInstance(
                selectedType, typeFilters,
                object : FilterBottomSheet.FilterSelectionListener {
                    override fun onFilterSelected(filter: VideoLessonFilterItem) {
                        // A type choice sends a map holding only the "type" key, and the stored
                        // detailed filters are not merged in.
                        binding.typeChip.text = filter.name
                        selectedType = filter
                        val filters = hashMapOf("type" to filter.id)
                        filtersListener?.onFiltersChanged(filters)
                    }
                }
            ).show(
                fragmentActivity.supportFragmentManager, "video_type_selector_bottom_sheet"
            )
        }
    }


    /* associar os filtros recebidos */

    fun bindFilters(filters: List<VideoLessonFilterGroup>) {
        if (!filtersLoaded) {
            // If the list is empty or the first group has no items, the error is shown and
            // filtersLoaded stays false, so a later call can try again.
            val items = filters.firstOrNull()?.items
            if (items == null) {
                showEmptyListError()
            } else {
                // For groups [T(items a, b), G1, G2], typeFilters becomes [all, a, b] and
                // filterList becomes [G1, G2].
                typeFilters = listOf(selectedType) + items
                // The list is copied before the first group is removed, so the caller's list is
                // not changed.
                filterList = filters.toMutableList().apply { removeAt(0) }
                binding.typeChip.text = selectedType.name
                binding.typeChip.visibility = View.VISIBLE
                filtersLoaded = true
            }
        }
    }


    /* definir o listener para os filtros */

    interface FiltersListener {
        /**
         * Values are item ids and may be null.
         */
        fun onFiltersChanged(filters: Map<String, String?>)
    }

}
