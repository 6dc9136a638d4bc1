/*
 * A header bar that inflates its layout into itself and forwards the back, add and more button
 * clicks to the optional headerListener, so clicks made before a listener is set are dropped.
 * setFilters builds one chip per filter and records each chip id with its filter in chipFilters.
 * The ChipGroup's checked changes go back through that map to onFilterSelected, and
 * setSelectedFilter uses the same map to check a chip without rebuilding. setTabsCountLimit
 * replaces the counter view only when the closeness flag changes and updates its text on every
 * call.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.chip.Chip

class TabHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    interface HeaderListener {
        fun onBackClick()
        fun onDeleteSongRequested()
        fun openBottomSheet()
        fun onFilterSelected(filterItem: FilterItem)
        fun onLimitCounterClick()
    }

    private val binding: HeaderBinding =
        HeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var headerListener: HeaderListener? = null
    /**
     * Maps each chip's generated view id to its filter; it is filled only by setFilters.
     */
    private val chipFilters = HashMap<Int, FilterItem>()
    private lateinit var limitCounterView: LimitCounterView3
    /**
     * Starts as null so that the first setTabsCountLimit call always differs from it and assigns
     * the lateinit limitCounterView before updateLimitText reads it.
     */
    private var limitIsClose: Boolean? = null

    init {
        binding.headerBackButton.setOnClickListener { headerListener?.onBackClick() }
        binding.headerAddButton.setOnClickListener { headerListener?.onDeleteSongRequested() }
        binding.moreButton.setOnClickListener { headerListener?.openBottomSheet() }
    }

    fun setTitle(title: String) {
        binding.headerTitle.text = title
    }

    fun hideClearButton() {
        binding.headerAddButton.visibility = GONE
    }

    /** Fixed lists count no songs against a limit. */
    fun setupFixedListMode() = hideLimitCounter()

    /** Nothing is added to the recent list by hand. */
    fun setupRecentListMode() = hideClearButton()

    fun hideLimitCounter() {
        binding.headerLimitCounter.removeAllViews()
        binding.headerLimitCounter.visibility = GONE
    }

    internal fun setFilters(filterList: List<FilterItem>, selectedFilter: FilterItem) {
        var chipToScrollTo: Chip? = null
        var chipIdToCheck = View.NO_ID

        filterList.forEach { filter ->
            val chipRoot = ChipGroupInflater.inflate(
                LayoutInflater.from(context), binding.headerFilters, false
            ).root.apply {
                id = View.generateViewId()
                text = context.getString(filter.resource)
                isSelected = false

                // Inside apply, width is the chip's own width: with left 300, paddingLeft 12 and
                // width 100, this scrolls to 212.
                setOnClickListener { view ->
                    if (view.isPartiallyHidden) {
                        binding.headerFiltersScroll.smoothScrollTo(view.left + view.paddingLeft - width, 0)
                    }
                }
            }

            if (filter == selectedFilter) {
                chipToScrollTo = chipRoot
                chipIdToCheck = chipRoot.id
            }

            chipFilters[chipRoot.id] = filter
            binding.headerFilters.addView(chipRoot)
        }

        binding.headerFilters.apply {
            // The checked-change listener is attached only after this check, so this initial
            // selection does not call onFilterSelected.
            check(chipIdToCheck)
            setOnCheckedChangeListener { _, checkedId ->
                chipFilters[checkedId]?.let { headerListener?.onFilterSelected(it) }
            }
        }

        // Chip positions are not known until layout, so the scroll waits for the next pre-draw.
        chipToScrollTo.scrollWhenDrawn()
    }

    private val View.isPartiallyHidden: Boolean
        get() {
            val localVisibleRect = Rect()
            val isVisible = getGlobalVisibleRect(localVisibleRect)
            // getGlobalVisibleRect returns false when nothing of the view is on screen, which also
            // counts as hidden; otherwise the view is hidden when its visible width is narrower
            // than its measured width.
            return (localVisibleRect.width() < measuredWidth && isVisible) || !isVisible
        }

    private fun View?.scrollWhenDrawn() {
        if (this == null) return
        val observer = viewTreeObserver
        // The listener removes itself after its first pre-draw, so the scroll runs once per
        // setFilters call. Example: right 500, paddingRight 8 and header width 360 scroll to 148.
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (this@scrollWhenDrawn.isPartiallyHidden) {
                    // Align the chip's right edge, plus its padding, with the end of the header
                    binding.headerFiltersScroll.scrollTo(
                        this@scrollWhenDrawn.right + this@scrollWhenDrawn.paddingRight
                                - this@TabHeaderView.width, 0
                    )
                }
                // A captured observer can stop being alive, so removal falls back to the view's
                // current observer.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                } else {
                    this@scrollWhenDrawn.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    fun setTabsCountLimit(
        tabsCount: Int,
        limit: Int,
        isCloseToLimit: Boolean,
        tabsCountIsCloseToLimit: () -> Boolean,
    ) {
        if (limitIsClose != isCloseToLimit) {
            limitIsClose = isCloseToLimit
            limitCounterView = if (isCloseToLimit) {
                LimitCounterView2(context)
            } else {
                LimitCounterView(context)
            }
            binding.headerLimitCounter.removeAllViews()
            binding.headerLimitCounter.addView(limitCounterView)

            // Only the counter built when not close to the limit gets a click handler, and it
            // calls onLimitCounterClick.
            if (!isCloseToLimit) {
                limitCounterView.setClickListener { headerListener?.onLimitCounterClick() }
            }
        }

        limitCounterView.updateLimitText(
            tabsCount = tabsCount,
            currentLimit = limit,
            limitType = CounterType.TABS
        ) {
            tabsCountIsCloseToLimit()
        }
    }

    fun setSelectedFilter(filter: FilterItem) {
        val filtersToKeys = chipFilters as Map<Int, FilterItem>
        // HashMap order is not insertion order, so when two chips share a filter the one checked
        // is not fixed; when none match, the check is left unchanged.
        filtersToKeys.filter { entry ->
            entry.value == filter
        }.keys.run {
            if (isNotEmpty()) {
                binding.headerFilters.check(first())
            }
        }
    }
}
