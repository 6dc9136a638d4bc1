/*
 * Contract for song and artist searches. Each search has one overload that takes raw arguments and
 * one that takes a prepared request object, and every result comes back as an ApiResult wrapping a
 * list.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

interface SearchRepository {

    suspend fun searchSongs(
        query: String,
        artistDns: String
    ): ApiResult<List<SearchSong>>

    suspend fun searchSongs(
        validateSearch: SearchRequests.SearchSongRequest
    ): ApiResult<List<SearchSong>>

    suspend fun searchArtists(
        query: String
    ): ApiResult<List<SearchArtist>>

    suspend fun searchArtists(
        validateSearch: SearchRequests.SearchArtistRequest
    ): ApiResult<List<SearchArtist>>
}
