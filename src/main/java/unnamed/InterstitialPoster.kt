/*
 * Posts a subscription interstitial through the repository, labelled with
 * SubscriptionManager2.selectedOfferKey as read at call time.
 */
package unnamed

import com.fennenex.cifraclubpatrocine.Backend.API.Objs.SubscriptionRepository

class InterstitialPoster (
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend fun postInterstitial() {
        subscriptionRepository.postSubscriptionInterstitial("faixa-${SubscriptionManager2.selectedOfferKey}")
    }
}
