/*
 * Resets the fragment's scroll controller when invoked as a no-argument action.
 */
package com.fennenex.cifraclub.cifraFragment

internal class RefreshAction(private val fragment: CifraFragment) : () -> Unit {

    override fun invoke() {
        fragment.scrollController.resetScroll()
    }
}
