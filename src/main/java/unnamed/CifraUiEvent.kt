package unnamed

/** What the sheet screen is told to show about the list limits, for lists or for the songs in one list. */
sealed class CifraUiEvent {
    /** The save just made reached the limit. */
    data class ShowLimitInstantReachedToast(val limitType: LimitType, val isLoggedIn: Boolean) : CifraUiEvent()

    /** The limit was already reached, so nothing was saved. */
    data class ShowLimitReachedDialog(val limitType: LimitType, val isLoggedIn: Boolean) : CifraUiEvent()

    /** The save just made came close to the limit. */
    data class ShowLimitWarningToast(val limitType: LimitType, val isLoggedIn: Boolean) : CifraUiEvent()
}
