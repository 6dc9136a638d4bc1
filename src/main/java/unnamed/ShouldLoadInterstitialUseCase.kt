package unnamed

/**
 * Interstitials are loaded only for users who are not subscribers.
 */
class ShouldLoadInterstitialUseCase(private val subscriptionManager: SubscriptionManager) {
    fun shouldLoad(): Boolean = !subscriptionManager.isRegistered()
}
