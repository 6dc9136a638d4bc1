/*
 * Deferred action that applies the tone it was built with through the fragment's changeScale.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.ToneOption

internal class SelectToneAction(
    private val fragment: CifraFragment,
    private val tone: ToneOption
) : () -> Unit {

    override fun invoke() {
        fragment.changeScale(tone)
    }
}
