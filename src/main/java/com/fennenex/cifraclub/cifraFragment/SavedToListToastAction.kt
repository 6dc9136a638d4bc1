/*
 * On invoke, stores the song name on the fragment, shows a toast whose text is formatted with that
 * name, and logs save-to-list with "cifra".
 */
package com.fennenex.cifraclub.cifraFragment

import com.fennenex.cifraclub.R
import unnamed.Analytics2
import unnamed.CifraToast

internal class SavedToListToastAction(
    private val fragment: CifraFragment,
    private val songName: String
) : () -> Unit {

    override fun invoke() {
        fragment.setSongListName(songName)

        CifraToast.newInstance(
            fragment.resources.getString(R.string.my_lists_added_song_to_list, songName)
        ).show(fragment.childFragmentManager, "OnSaveCifraOnListToast")

        Analytics2.logSaveToList("cifra")
    }
}
