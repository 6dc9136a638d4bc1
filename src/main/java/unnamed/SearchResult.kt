package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

/** What validation found: the registered artists and songs matching the names sent. */
data class SearchResult(val songs: List<SearchSong>, val artists: List<SearchArtist>)
