/*
 * Declares Retrofit suspend endpoints that favorite or unfavorite an artist by its DNS path
 * segment, and that fetch whether a user is a fan.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ArtistFavoriteApi {

    /**
     * Returns Response<Unit>, so callers read the HTTP status rather than a body.
     */
    @POST("/v3/artist/{dns}/favorite")
    suspend fun favoriteArtist(@Path("dns") artistDNS: String): Response<Unit>

    @POST("/v3/artist/{dns}/unfavorite")
    suspend fun unfavoriteArtist(@Path("dns") artistDNS: String): Response<Unit>

    @GET("/v3/user/{userID}/is-fan/{artistDNS}")
    suspend fun isFan(@Path("userID") userID: Long, @Path("artistDNS") artistDNS: String): FanStatus
}
