/*
 * Builds the warning text shown as a list or tab limit draws near, picking the string by limitType
 * and pro. Free users get an HTML string holding both the free and pro limits; pro users get a
 * fixed text.
 */
package com.fennenex.cifraclub.feature.listslimit.components

import android.content.Context
import androidx.lifecycle.ViewModel
import unnamed.LimitStrings
import unnamed.ListLimitType
import unnamed.ListLimitsRepository
import unnamed.getHtmlString

class LimitWarningViewModel(
    private val limitsRepository: ListLimitsRepository,
    val trialDaysCount: Int
) : ViewModel() {

    /**
     * Has to be set before getWarningText; the lateinit throws if it is read while unassigned.
     */
    lateinit var limitType: ListLimitType
    var pro: Boolean = false

    fun getListsLimitForFree() = limitsRepository.getListLimit(false)
    fun getListsLimitForPro() = limitsRepository.getListLimit(true)

    fun getTabsLimitForFree() = limitsRepository.getTabsLimit(false)
    fun getTabsLimitForPro() = limitsRepository.getTabsLimit(true)

    /**
     * A null context gives null. Limits are read from the repository on each call, so the text
     * reflects their current values.
     */
    fun getWarningText(context: Context?) = when (limitType) {
        ListLimitType.LISTS -> if (pro) context?.getText(LimitStrings.listsWarningPro)
        else context?.getHtmlString(
            LimitStrings.listsWarningFree,
            getListsLimitForFree(),
            getListsLimitForPro()
        )

        ListLimitType.TABS -> if (pro) context?.getText(LimitStrings.tabsWarningPro)
        else context?.getHtmlString(
            LimitStrings.tabsWarningFree,
            getTabsLimitForFree(),
            getTabsLimitForPro()
        )
    }
}
