/*
 * Maps a tabs-limit result to feedback: a warning state shows the limit warning, a reached state
 * shows an instant toast.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.LimitState
import unnamed.ListLimitType

/**
 * Lambda implementation used by the tabs limit callback.
 */
internal class TabsLimitCallback(
    private val fragment: CifraFragment
) : (Boolean, LimitState) -> Unit {
    override fun invoke(isCorrection: Boolean, state: LimitState) {
        // States are compared by identity, and any other state shows nothing.
        if (state === LimitState.AT_WARNING) {
            fragment.showLimitWarning(ListLimitType.TABS, isCorrection)
        } else if (state === LimitState.REACHED) {
            fragment.showInstantLimitToast(ListLimitType.TABS, isCorrection)
        }
    }
}
