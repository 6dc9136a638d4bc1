/*
 * Builds the text shown when a list or tab limit is reached at once, picking the string by
 * limitType and pro. Free users get an HTML string filled with the free and pro limits from the
 * repository; pro users get a fixed text.
 */
package com.fennenex.cifraclub.feature.listslimit.components

import android.content.Context
import androidx.lifecycle.ViewModel
import unnamed.LimitStrings
import unnamed.ListLimitType
import unnamed.ListLimitsRepository
import unnamed.getHtmlString

class LimitInstantReachedViewModel(
    private val limitsRepository: ListLimitsRepository,
    val trialDaysCount: Int
) : ViewModel() {

    /**
     * Must be assigned before getReachedText is called, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var limitType: ListLimitType
    var pro: Boolean = false

    fun getListsLimitForFree() = limitsRepository.getListLimit(false)
    fun getListsLimitForPro() = limitsRepository.getListLimit(true)

    fun getTabsLimitForFree() = limitsRepository.getTabsLimit(false)
    fun getTabsLimitForPro() = limitsRepository.getTabsLimit(true)

    /**
     * A null context makes the whole result null. The when covers both ListLimitType cases, so it
     * needs no else branch.
     */
    fun getReachedText(context: Context?) = when (limitType) {
        ListLimitType.LISTS -> if (pro) context?.getText(LimitStrings.listsInstantReachedPro)
        else context?.getHtmlString(
            LimitStrings.listsInstantReachedFree,
            getListsLimitForFree(),
            getListsLimitForPro()
        )

        ListLimitType.TABS -> if (pro) context?.getText(LimitStrings.tabsInstantReachedPro)
        else context?.getHtmlString(
            LimitStrings.tabsInstantReachedFree,
            getTabsLimitForFree(),
            getTabsLimitForPro()
        )
    }
}
