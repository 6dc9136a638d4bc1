package unnamed

import com.fennenex.utillibrary.IO.HttpRequestManager

/** One-off events of the add-songs screen: a failed search, or a list limit to tell the user about. */
sealed class ListSearchEvent {
    data class ShowError(val code: HttpRequestManager.ErrorCode?) : ListSearchEvent()
    data class ShowLimit(val state: LimitState) : ListSearchEvent()
}
