/*
 * Rows of a search list: artist and song results that carry their data, plus five stateless
 * singletons for loading, retry, error, no-results and empty views.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

sealed class SearchListItem {
    class ArtistItem(val artist: SearchArtist) : SearchListItem()
    class SongItem(val song: SearchSong) : SearchListItem()
    object RetryState : SearchListItem()
    object LoadingState : SearchListItem()
    object ErrorState : SearchListItem()
    object NoResultsState : SearchListItem()
    object EmptyState : SearchListItem()
}
