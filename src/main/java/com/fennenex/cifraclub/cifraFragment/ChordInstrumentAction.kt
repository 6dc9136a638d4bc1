/*
 * Refreshes the chord display for the current instrument: a cifra instrument clears the chord list
 * selection, re-renders the cifra and uses the cifra adapter, while any other instrument uses the
 * chord adapter.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.CifraInstrumentState

/**
 * Switches the chord display depending on whether the instrument uses cifra.
 */
internal class ChordInstrumentAction(
    private val instrumentState: CifraInstrumentState,
    private val fragment: CifraFragment
) : () -> Unit {
    override fun invoke() {
        if (instrumentState.tuning.instrument.isCifraInstrument) {
            fragment.getChordListView().clearSelection()
            fragment.refreshCifra()
            fragment.applyCifraAdapter()
        } else {
            fragment.applyChordAdapter()
        }
    }
}
