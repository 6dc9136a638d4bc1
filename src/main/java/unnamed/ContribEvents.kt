package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

/** Why a sheet was refused; errorMessage carries the server's text for an existing contribution. */
enum class ContribErrorType {
    CONTRIB_ERROR, OTHER, EMPTY_CONTENT;

    var errorMessage: String = ""
}

sealed class CommentEvent {
    object Success : CommentEvent()
    object Failure : CommentEvent()
    data class Error(val message: String) : CommentEvent()
}

sealed class LoadingEvent {
    data class Success(val contrib: Contrib) : LoadingEvent()
    object Error : LoadingEvent()
}

sealed class SearchEvent {
    data class Songs(val songs: ArrayList<SearchSong>) : SearchEvent()
}

data class ValidationUiState(
    val artists: List<SearchArtist> = emptyList(),
    val songs: List<SearchSong> = emptyList(),
    val selectedArtist: SearchArtist? = null,
    val selectedSong: SearchSong? = null,
)

data class NewVersionUiState(val contrib: Contrib = Contrib()) {
    fun withContrib(contrib: Contrib): NewVersionUiState = copy(contrib = contrib)
}

/** A contribution sent for review: the stored contribution, with the user's remarks. */
data class ContributionRequest(val contrib: ContribSubmission)

/** What the server answers when it takes a sheet: the contribution's id and the sheet as stored. */
data class ContribResult(val id: String, val contribId: String, val text: String?)
