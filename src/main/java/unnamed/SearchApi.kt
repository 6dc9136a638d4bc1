/*
 * Retrofit endpoints for searching tabs and artists by query text, and for posting a search
 * validation request. Each call suspends until its response returns.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {

    @GET("https://search.example/c5/")
    suspend fun searchTabs(@Query("q") query:String): SearchArtistResultDto

    @GET("https://search.example/a5/")
    suspend fun searchArtists(@Query("q") query: String, @Query("dns") artistDns: String): SearchSongResultDto

    @POST("/v3/version/validate")
    suspend fun validateSearch(@Body validateSearchDTO: ValidateSearchDTO) : ValidateDTO
}
