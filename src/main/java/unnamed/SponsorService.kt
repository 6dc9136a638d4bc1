package unnamed

import retrofit2.http.GET

/** The signed-in account's sponsorship on the sponsor API. */
interface SponsorService {
    @GET("sponsor/status")
    suspend fun getSponsorship(): JwtToken
}
