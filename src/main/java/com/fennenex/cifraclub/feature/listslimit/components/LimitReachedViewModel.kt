/*
 * Supplies the title, description, badge and events for the limit-reached screen of lists or tabs.
 * Callers set limitType and pro first; every builder branches on them. Limits come fresh from the
 * repository on each call, and the free descriptions add how many times larger the pro limit is.
 * Logging and opening the limit screen pass the current limitType on to the injected listeners.
 */
package com.fennenex.cifraclub.feature.listslimit.components

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.ViewModel
import unnamed.Logger
import unnamed.LimitEventsListener
import unnamed.LimitIcons
import unnamed.LimitStrings
import unnamed.ListLimitType
import unnamed.ListLimitsRepository
import unnamed.SelectionListener
import unnamed.getHtmlString

class LimitReachedViewModel(
    private val limitsRepository: ListLimitsRepository,
    private val eventsListener: LimitEventsListener,
    private val logEventsListener: SelectionListener,
    val trialDaysCount: Int
) : ViewModel() {
    /**
     * Read by every builder and both event methods; calling any of them before this is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var limitType: ListLimitType

    var pro: Boolean = false

    /**
     * Ratio returned when the free limit is zero and the integer division fails.
     */
    private var defaultLimit = 10

    fun getListsLimitForFree() = limitsRepository.getListLimit(false)
    fun getListsLimitForPro() = limitsRepository.getListLimit(true)

    /**
     * Integer division truncates: pro 50 and free 10 give 5, while pro 25 and free 10 give 2. A
     * free limit of 0 throws ArithmeticException, which is logged together with both limits (read
     * from the repository again) and answered with defaultLimit.
     */
    fun getListsRatio() = try {
        getListsLimitForPro() / getListsLimitForFree()
    } catch (e: ArithmeticException) {
        Logger.logError(
            IllegalStateException("ArithmeticException in LimitReachedViewModel"),
            "listsLimitForPro:${getListsLimitForPro()}, listsLimitForFree:${getListsLimitForFree()}"
        )
        defaultLimit
    }

    fun getListsRatioForDisplay() = getListsRatio()

    fun getTabsLimitForFree() = limitsRepository.getTabsLimit(false)
    fun getTabsLimitForPro() = limitsRepository.getTabsLimit(true)

    /**
     * Same rule as getListsRatio, applied to the tab limits, with the same fallback to
     * defaultLimit.
     */
    fun getTabsRatio() = try {
        getTabsLimitForPro() / getTabsLimitForFree()
    } catch (e: ArithmeticException) {
        Logger.logError(
            IllegalStateException("ArithmeticException in LimitReachedViewModel"),
            "tabsLimitForPro:${getTabsLimitForPro()}, tabsLimitForFree:${getTabsLimitForFree()}"
        )
        defaultLimit
    }

    fun getTabsRatioForDisplay() = getTabsRatio()

    /**
     * Chooses the badge resource from pro alone, regardless of limitType.
     */
    fun getProBadgeResId() = if (pro) LimitIcons.proBadge else LimitIcons.freeBadge

    /**
     * Pro users get an HTML title holding the pro limit; free users get a fixed title with no
     * numbers. A null context gives null.
     */
    fun buildLimitText(context: Context?): CharSequence? = when (limitType) {
        ListLimitType.LISTS -> if (pro) context?.getHtmlString(
            LimitStrings.listsLimitTitlePro,
            getListsLimitForPro()
        ) else context?.getText(LimitStrings.listsLimitTitleFree)
        ListLimitType.TABS -> if (pro) context?.getHtmlString(
            LimitStrings.tabsLimitTitlePro,
            getTabsLimitForPro()
        ) else context?.getText(LimitStrings.tabsLimitTitleFree)
    }

    /**
     * The free description carries the free limit and the pro-to-free ratio (for example 10 and
     * 5), while the pro description carries only the pro limit.
     */
    fun buildLimitSpannedText(context: Context?): Spanned? = when (limitType) {
        ListLimitType.LISTS -> if (pro) context?.getHtmlString(
            LimitStrings.listsLimitDescriptionPro,
            getListsLimitForPro()
        ) else context?.getHtmlString(
            LimitStrings.listsLimitDescriptionFree,
            getListsLimitForFree(),
            getListsRatioForDisplay()
        )
        ListLimitType.TABS -> if (pro) context?.getHtmlString(
            LimitStrings.tabsLimitDescriptionPro,
            getTabsLimitForPro()
        ) else context?.getHtmlString(
            LimitStrings.tabsLimitDescriptionFree,
            getTabsLimitForFree(),
            getTabsRatioForDisplay()
        )
    }

    /**
     * Sends the current limitType and pro flag to the selection listener as a visibility change.
     */
    fun logLimitReached() {
        logEventsListener.onItemVisibilityChanged(limitType, pro)
    }

    /**
     * Hands the current limitType to the events listener, which decides which screen opens.
     */
    fun openLimitScreen(context: Context) {
        eventsListener.openLimitScreen(context, limitType)
    }
}
