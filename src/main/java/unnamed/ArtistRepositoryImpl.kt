/*
 * Fetches an artist's songs, albums, info and video lessons from ArtistDataSource and returns them
 * as domain models wrapped in ApiResult. Songs and video lessons run the raw call through
 * safeApiCall and map only a Success payload; Idle, Loading and each error kind are copied field
 * by field into the result. Albums and info convert inside the safeApiCall block, so a failure
 * while mapping goes through the same wrapper as a failed request.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

class ArtistRepositoryImpl(private val artistDataSource: ArtistDataSource) : ArtistRepository {
    override suspend fun getArtistSongs(artistName: String): ApiResult<List<ArtistSong>> = when(val response = safeApiCall { artistDataSource.getArtistSongs(artistName) }) {
        is ApiResult.Success -> ApiResult.Success(response.data.songDtos?.map { it.toDomain() } ?: emptyList())
        ApiResult.Idle -> ApiResult.Idle
        ApiResult.Loading -> ApiResult.Loading
        is ApiResult.Error.HttpError -> ApiResult.Error.HttpError(response.message, response.code, response.body)
        is ApiResult.Error.UnknownError -> ApiResult.Error.UnknownError(response.message)
        is ApiResult.Error.NetworkError -> ApiResult.Error.NetworkError(response.message)
    }

    /**
     * Only the albums list of the converted object is returned.
     */
    override suspend fun getArtistAlbums(artistName: String): ApiResult<List<ArtistAlbum>> = safeApiCall { artistDataSource.getArtistAlbums(artistName).toDomain().albums }

    override suspend fun getArtistInfo(artistName: String): ApiResult<ArtistInfo> = safeApiCall { artistDataSource.getArtistInfo(artistName).toDomain() }

    override suspend fun getVideoLessons(artistName: String): ApiResult<List<ArtistVideoLesson>> = when (val response = safeApiCall { artistDataSource.getVideoLessons(artistName) }) {
        is ApiResult.Success -> ApiResult.Success(response.data.map { it.toDomain() })
        ApiResult.Idle -> ApiResult.Idle
        ApiResult.Loading -> ApiResult.Loading
        is ApiResult.Error.HttpError -> ApiResult.Error.HttpError(response.message, response.code, response.body)
        is ApiResult.Error.UnknownError -> ApiResult.Error.UnknownError(response.message)
        is ApiResult.Error.NetworkError -> ApiResult.Error.NetworkError(response.message)
    }
}
