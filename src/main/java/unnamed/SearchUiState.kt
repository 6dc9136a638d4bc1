/*
 * Immutable search screen state whose defaults describe an empty query with nothing selected, no
 * results and every loading flag off.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

data class SearchUiState(
    val artist: SearchArtist? = null,
    val song: SearchSong? = null,
    val isLoadingVersions: Boolean = false,
    val query: String = "",
    val artistDns: String = "",
    val songs: List<SearchSong> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingSongs: Boolean = false,
)
