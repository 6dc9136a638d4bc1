/*
 * Posts the interstitial subscription request for a promotional range, keyed by the user's ccid,
 * through the injected SubscriptionApi.
 */
package com.fennenex.cifraclubpatrocine.Backend.API.Objs

import retrofit2.HttpException
import unnamed.AppLogger
import unnamed.SubscriptionApi
import unnamed.SubscriptionConfig
import unnamed.SubscriptionRequest

class SubscriptionRepository(private val subscriptionService: SubscriptionApi) {

    suspend fun postSubscriptionInterstitial(promotionalRange: String) {
        // Every failure is logged and swallowed, so callers get no signal that the post failed;
        // HTTP errors log the response.
        try {
            // A null ccid is sent as an empty string.
            val id = SubscriptionConfig.loginCcidInterface.getCcid().orEmpty()

            val requestBody = SubscriptionRequest(promotionalRange = promotionalRange)
            subscriptionService.postInterstitialSubscription(id, requestBody)

        } catch (e: Exception) {
            if (e is HttpException) {
                AppLogger.d("Post subscription http error = ${e.response()}")
            } else {
                AppLogger.d("Post subscription exception = $e")
            }
        }
    }


}
