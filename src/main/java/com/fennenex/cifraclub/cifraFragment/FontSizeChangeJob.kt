/*
 * Closes the bottom sheet, pauses 200 ms, then resets scrolling, marks the text size as changed
 * and locks the fragment's tabs.
 */
package com.fennenex.cifraclub.cifraFragment

import kotlinx.coroutines.delay
import unnamed.PageStackBottomSheet
import unnamed.TextSizeSettings

internal class FontSizeChangeJob(
    private val dialog: PageStackBottomSheet,
    private val fragment: CifraFragment
) {

    suspend fun run() {
        dialog.dismiss()
        delay(200)
        fragment.getScrollController().reset()
        TextSizeSettings.markChanged()
        fragment.lockTabs(true)
    }
}
