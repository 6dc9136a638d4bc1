/*
 * Retrofit endpoints for song version lists, original lyrics and chord sheets. Each call suspends
 * until the response is parsed into its DTO.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CifraService {

    @GET("v3/version/list/{instrument}/{songID}")
    suspend fun getVersionList(
        @Path("instrument") instrumentId: Int,
        @Path("songID") songID: Long
    ): VersionsDto

    @GET("v3/version/{artistDNS}/{songDNS}/letra/original")
    suspend fun getOriginalLyrics(
        @Path("artistDNS") artistDns: String,
        @Path("songDNS") songDns: String
    ): CifraDto

    /**
     * strippingTags is sent as the clean query parameter, for example ?clean=true.
     */
    @GET("v3/cifra/{id}/{type}")
    suspend fun getCifra(
        @Path("id") id: Long,
        @Path("type") instrumentId: Int,
        @Query("clean") strippingTags: Boolean
    ): CifraDto
}
