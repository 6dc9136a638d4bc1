/*
 * Retrofit API that posts interstitial subscription data, sending the user token in the
 * X-Authorization header.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SubscriptionApi {

    @POST("subscriptions/interstitial")
    suspend fun postInterstitialSubscription(
        @Header("X-Authorization") userToken: String,
        @Body bannerPromotionalInformation: BannerPromotionalInformation
    )
}
