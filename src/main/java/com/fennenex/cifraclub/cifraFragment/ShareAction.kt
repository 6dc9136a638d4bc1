/*
 * Logs the share choice, then passes the instrument state given at construction to the fragment's
 * share method, so the log is written first.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.Analytics
import unnamed.CifraInstrumentState

/**
 * Handles the share option.
 */
internal class ShareAction(
    private val fragment: CifraFragment,
    private val instrumentState: CifraInstrumentState
) : () -> Unit {
    override fun invoke() {
        Analytics.logOptionSelected("share")
        fragment.shareCifra(instrumentState)
    }
}
