package com.fennenex.cifraclub.cifraFragment

/**
 * Lambda implementation used by the show stacked chord list view.
 */
internal class ShowStackChordListAction(private val fragment: CifraFragment) : () -> Unit {
    override fun invoke() {
        fragment.showStackWithChordList()
        // The chord list view is refreshed every time the stack is shown.
        fragment.getChordListView().refresh()
    }
}
