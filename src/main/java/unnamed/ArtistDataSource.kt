package unnamed

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The artist page's parts on the v3 API: info, songs, albums, video lessons and an album's tracks.
 */
interface ArtistDataSource {

    @GET("/v3/artist/{dns}")
    suspend fun getArtistInfo(@Path("dns") artistDns: String): ArtistInfoDto

    @GET("/v3/artist/{dns}/songs")
    suspend fun getArtistSongs(@Path("dns") artistDns: String): ArtistSongsDto

    @GET("/v3/artist/{dns}/albums")
    suspend fun getArtistAlbums(@Path("dns") artistDns: String): ArtistAlbumsDto

    @GET("/v3/artist/{dns}/videolessons")
    suspend fun getVideoLessons(@Path("dns") artistDns: String): List<ArtistVideoLessonDto>

    @GET("/v3/artist/{dns}/album/{album}")
    suspend fun getAlbumDetail(@Path("dns") artistDns: String, @Path("album") albumUrl: String): AlbumDetailDto
}
