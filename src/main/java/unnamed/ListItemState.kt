package unnamed

/** The state of a song saved in a list, against the sheet shown: SAVED matches it, CHANGED holds the user's own edits. */
object ListItemState {
    const val SAVED = 0
    const val CHANGED = 1

    fun hasPendingChanges(code: Int) = code == CHANGED
}
