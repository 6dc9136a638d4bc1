package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

class SearchRepositoryImpl(
    private val dataSource: SearchApi
) : SearchRepository {

    override suspend fun getSong(
        text: String,
        limit: String
    ): Result<List<SearchSong>> {
        return safeApiCall {
            // The songs are read from the searchSongs field of the searchArtists response. limit
            // is passed on as the given string.
            dataSource.searchArtists(
                text = text,
                limit = limit
            ).searchSongs
        }
    }

    override suspend fun getArtist(
        text: String
    ): Result<List<SearchArtist>> {
        return safeApiCall {
             dataSource.searchTabs(
                text = text
                ).toSearchArtists()
        }
    }

    override suspend fun songValidation(
        request: SearchSongRequest
    ): Result<List<SearchSong>> {
        return safeApiCall {
            // Uses the same validation call as artistValidation, but keeps only the songs from the
            // response.
            dataSource.validateSearch(
                validateSearchRequestDto = request.toValidateSearchDto()
            ).toDomain()
        }.let {
            // Each case is rebuilt so the Result type changes from the validation response to the
            // song list. HttpError keeps its message, code and body. Idle and Loading pass through
            // unchanged.
            when (it) {
                is Result.Success -> Result.Success(
                    data = it.data.songs
                )
                is Result.Error.NetworkError -> Result.Error.NetworkError(message = it.message)
                is Result.Error.HttpError -> Result.Error.HttpError(it.message, it.code, it.body)
                is Result.Error.UnknownError -> Result.Error.UnknownError(message = it.message)
                Result.Idle -> Result.Idle
                Result.Loading -> Result.Loading
            }
        }
    }

    override suspend fun artistValidation(
        request: SearchArtistRequest
    ): Result<List<SearchArtist>> {
        return safeApiCall {
            dataSource.validateSearch(
                validateSearchRequestDto = request.toValidateSearchDto()
            ).toDomain()
        }.let {
            // Mirrors songValidation, but keeps the artists instead of the songs.
            when (it) {
                is Result.Success -> Result.Success(data = it.data.artists)
                is Result.Error.NetworkError -> Result.Error.NetworkError(message = it.message)
                is Result.Error.HttpError -> Result.Error.HttpError(it.message, it.code, it.body)
                is Result.Error.UnknownError -> Result.Error.UnknownError(message = it.message)
                Result.Idle -> Result.Idle
                Result.Loading -> Result.Loading
            }
        }
    }

}
