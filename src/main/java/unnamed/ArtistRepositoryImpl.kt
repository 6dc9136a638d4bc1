package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

class ArtistRepositoryImpl(private val artistDataSource: ArtistDataSource) : ArtistRepository {
    /**
     * The Success type changes from the data-source model to a domain list, so every other variant
     * is rebuilt as-is. A null songs list yields an empty success, not an error.
     */
    override suspend fun getArtistSongs(artistName: String): Result<List<ArtistSong>> = when(val response = safeApiCall { artistDataSource.getArtistSongs(artistName) }) {
        is Result.Success -> Result.Success(response.data.songs?.map { it.toArtistSong() } ?: emptyList())
        Result.Idle -> Result.Idle
        Result.Loading -> Result.Loading
        is Result.Error.HttpError -> Result.Error.HttpError(response.message, response.code, response.body)
        is Result.Error.UnknownError -> Result.Error.UnknownError(response.message)
        is Result.Error.NetworkError -> Result.Error.NetworkError(response.message)
    }

    /**
     * Mapping to domain runs inside safeApiCall here, whereas getArtistSongs and getVideoLessons
     * map after the call returns.
     */
    override suspend fun getArtistAlbums(artistName: String): Result<List<Album>> = safeApiCall { artistDataSource.getArtistAlbums(artistName).toDomain().albums }

    override suspend fun getArtistInfo(artistName: String): Result<ArtistInfo> = safeApiCall { artistDataSource.getArtistInfo(artistName).toDomain() }

    override suspend fun getVideoLessons(artistName: String): Result<List<VideoLesson>> = when (val response = safeApiCall { artistDataSource.getVideoLessons(artistName) }) {
        is Result.Success -> Result.Success(response.data.map { it.toDomain() })
        Result.Idle -> Result.Idle
        Result.Loading -> Result.Loading
        is Result.Error.HttpError -> Result.Error.HttpError(response.message, response.code, response.body)
        is Result.Error.UnknownError -> Result.Error.UnknownError(response.message)
        is Result.Error.NetworkError -> Result.Error.NetworkError(response.message)
    }
}
