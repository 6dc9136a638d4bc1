/*
 * Applies the stored tuning to the current cifra, if there is one, then calls onCifraUpdated,
 * applyCifraAdapter and refreshViews in that order.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.Analytics2
import unnamed.Tuning

internal class TuningSelectedAction(
    private val fragment: CifraFragment,
    private val selectedTuning: Tuning
) : () -> Unit {

    override fun invoke() {
        fragment.currentCifra?.let {
            val tuning = selectedTuning
            val current = it

            // The log is skipped for an unchanged tuning, but g(tuning) still runs.
            if (current.b().d() != tuning) {
                Analytics2.logTuningChanged(tuning.tuningName)
            }

            current.b().g(tuning)

            fragment.onCifraUpdated()
            fragment.applyCifraAdapter()
            fragment.refreshViews()
        }
    }
}
