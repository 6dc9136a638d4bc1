package com.fennenex.cifraclub.cifraFragment

import kotlinx.coroutines.delay

/**
 * Shows the favorite dialog after a 200 ms delay.
 */
internal suspend fun showFavoriteDialogDelayed(fragment: CifraFragment) {
    // delay suspends without blocking the thread and is cancelled with its scope.
    delay(200L)
    showFavoriteDialog(fragment)
}
