/*
 * Logs the correct_tab choice, then opens the correction screen for the cifra being shown.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.Analytics
import unnamed.CifraInstrumentState

/**
 * Handles the correct-tab option.
 */
internal class CorrectTabAction(
    private val fragment: CifraFragment,
    private val instrumentState: CifraInstrumentState
) : () -> Unit {
    override fun invoke() {
        Analytics.logOptionSelected("correct_tab")
        // When the fragment has no current cifra, the instrument state given at construction is
        // used.
        val currentCifra = fragment.getCurrentCifra() ?: instrumentState
        fragment.openCorrectionScreen(currentCifra)
    }
}
