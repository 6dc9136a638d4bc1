package unnamed

/** What the rename list dialog reacts to. */
sealed class RenameListEvent {
    class ShowMessage(val uiText: UiText) : RenameListEvent()
    object Renamed : RenameListEvent()
}
