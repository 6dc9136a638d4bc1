package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

interface ArtistRepository {
    suspend fun getArtistSongs(artistName: String): ApiResult<List<ArtistSong>>

    suspend fun getArtistAlbums(artistName: String): ApiResult<List<ArtistAlbum>>

    suspend fun getArtistInfo(artistName: String): ApiResult<ArtistInfo>

    suspend fun getVideoLessons(artistName: String): ApiResult<List<ArtistVideoLesson>>
}
