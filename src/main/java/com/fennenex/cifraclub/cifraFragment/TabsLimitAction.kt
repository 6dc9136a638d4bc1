package com.fennenex.cifraclub.cifraFragment

import com.fennenex.cifraclub.database.domain.models.old.SongList
import unnamed.Analytics

/**
 * Logs the list choice and checks the tabs limit of the chosen list.
 */
internal class TabsLimitAction(
    private val fragment: CifraFragment,
    private val list: SongList
) : () -> Unit {
    override fun invoke() {
        // Logged before the limit check, so the choice is recorded even when the limit is reached.
        Analytics.logListSelected("cifra")
        fragment.getViewModel().getTabsLimitState(list.id.toLong(), TabsLimitCallback(fragment))
    }
}
