/*
 * Adapts SearchApi to the SearchRepository contract, wrapping every remote call in
 * RequestRunner.execute so callers receive an ApiResult. The free-text overloads map their raw
 * responses through getSearchSongs or toSearchArtists, while the request-object overloads both
 * send validateSearch and keep one list from the mapped result.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

class SearchRepositoryImpl(
    private val dataSource: SearchApi
) : SearchRepository {

    override suspend fun searchSongs(
        query: String,
        artistDns: String
    ): ApiResult<List<SearchSong>> {
        return RequestRunner.execute {
            dataSource.searchArtists(query, artistDns).getSearchSongs()
        }
    }

    override suspend fun searchArtists(
        query: String
    ): ApiResult<List<SearchArtist>> {
        return RequestRunner.execute {
             dataSource.searchTabs(query).toSearchArtists()
        }
    }

    override suspend fun searchSongs(
        validateSearch: SearchRequests.SearchSongRequest
    ): ApiResult<List<SearchSong>> {
        return RequestRunner.execute {
            // Uses the same validation call as the artist check, but keeps only the songs from the
            // response.
            dataSource.validateSearch(validateSearch.toValidateSearchDto()).toDomain().songs
        }
    }

    override suspend fun searchArtists(
        validateSearch: SearchRequests.SearchArtistRequest
    ): ApiResult<List<SearchArtist>> {
        return RequestRunner.execute {
            // Each overload makes its own validateSearch request, so fetching both songs and
            // artists for one query costs two calls.
            dataSource.validateSearch(validateSearch.toValidateSearchDto()).toDomain().artists
        }
    }
}
