/*
 * Declares Retrofit suspend endpoints for the home feed, top songs and top artists. Retrofit
 * leaves a null lang or limit out of the query string.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeService {

    @GET("/v3/home/{genre}")
    suspend fun getHome(
        @Path("genre") genre: String,
        @Query("lang") lang: String?
    ): HomeResponse

    @GET("/v3/top/songs")
    suspend fun getTopSongs(
        @Query("genre") genre: String,
        @Query("limit") limit: Int?,
        @Query("lang") lang: String?
    ): TopCifrasDto

    /**
     * The fixed filter=app query sits in the path, and the annotated parameters are added after
     * it.
     */
    @GET("/v3/top/artists?filter=app")
    suspend fun getTopArtists(
        @Query("genre") genre: String,
        @Query("limit") limit: Int?,
        @Query("lang") lang: String?
    ): TopArtistsResponse

}
