/*
 * Immutable screen state for the artist search list, with separate loading flags.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist

data class ContribArtistUiState(
    val query: String = "",
    val artists: List<SearchArtist> = emptyList(),
    val isLoadingList: Boolean = false,
    val isLoadingValidation: Boolean = false
)
