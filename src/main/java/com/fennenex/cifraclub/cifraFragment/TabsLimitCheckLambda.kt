/*
 * Routes a tab-limit check for one song list. A reached TABS limit shows the limit dialog with the
 * network flag and keeps the sheet open; otherwise the sheet closes and addToSongList runs with
 * that list.
 */
package com.fennenex.cifraclub.cifraFragment

import com.fennenex.cifraclub.database.domain.models.old.SongList
import unnamed.LimitState
import unnamed.ListLimitType
import unnamed.PageStackBottomSheet

internal class TabsLimitCheckLambda(
    private val fragment: CifraFragment,
    private val dialog: PageStackBottomSheet,
    private val songList: SongList
) : (Boolean, LimitState) -> Unit {
    override fun invoke(isNetworkAvailable: Boolean, listLimit: LimitState) {
        if (listLimit == LimitState.REACHED) {
            fragment.showLimitDialog(
                ListLimitType.TABS,
                isNetworkAvailable
            )
        } else {
            dialog.dismiss()
            fragment.addToSongList(songList)
        }
    }
}
