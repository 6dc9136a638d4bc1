/*
 * Search state holding loaded artist results, with a single variant.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist

sealed class SearchState2 {
    class ArtistsLoaded(val artists: ArrayList<SearchArtist>) : SearchState2()
}
