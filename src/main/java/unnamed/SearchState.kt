/*
 * Closed set of search outcomes: loading, empty, loaded artists, or an artist-and-song query with
 * a filter.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist

sealed class SearchState {
    class ArtistsLoaded(val artists: ArrayList<SearchArtist>) : SearchState()
    object Empty : SearchState()
    object Loading : SearchState()
    class ArtistSongQuery(val artistDns: String, val songDns: String, val filter: String) : SearchState()
}
