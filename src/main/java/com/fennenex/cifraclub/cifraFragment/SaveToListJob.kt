/*
 * Closes the bottom sheet, then after a 200 ms pause asks the fragment to open the favorite
 * dialog.
 */
package com.fennenex.cifraclub.cifraFragment

import kotlinx.coroutines.delay
import unnamed.PageStackBottomSheet

internal class SaveToListJob(
    private val dialog: PageStackBottomSheet,
    private val fragment: CifraFragment
) {

    suspend fun run() {
        dialog.dismiss()
        delay(200)
        fragment.showFavoriteDialog()
    }
}
