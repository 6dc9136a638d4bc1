/*
 * Logs save_to_list, then launches the delayed favorite dialog in the fragment's coroutine scope,
 * so invoke returns without waiting for the dialog.
 */
package com.fennenex.cifraclub.cifraFragment

import kotlinx.coroutines.launch
import unnamed.Analytics

/**
 * Handles the save-to-list option.
 */
internal class SaveToListAction(private val fragment: CifraFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logOptionSelected("save_to_list")
        fragment.getCoroutineScope().launch {
            showFavoriteDialogDelayed(fragment)
        }
    }
}
