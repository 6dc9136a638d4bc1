/*
 * Applies the chosen capo to the fragment's current cifra and then refreshes the fragment's
 * adapter and display; it does nothing when no cifra is loaded.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.Analytics
import unnamed.CapoPosition

internal class ChordSelectionAction(
    private val fragment: CifraFragment,
    private val capo: CapoPosition
) : () -> Unit {

    override fun invoke() {
        val cifra = fragment.getCurrentCifra() ?: return
        // Capos are compared by name, so reselecting the same capo is not tracked.
        if (cifra.tuning.capo.name != capo.name) {
            Analytics.trackCapoChanged(capo.name)
        }
        cifra.tuning.capo = capo
        fragment.onCifraUpdated()
        fragment.applyCifraAdapter()
        fragment.refreshCifra()
    }
}
