package com.fennenex.cifraclub.cifraFragment

/**
 * Lambda implementation used by the show chord list view.
 */
internal class ShowChordListAction(private val fragment: CifraFragment) : () -> Unit {
    override fun invoke() {
        fragment.showChordList()
        // The chord list view is refreshed every time it is shown.
        fragment.getChordListView().refresh()
    }
}
