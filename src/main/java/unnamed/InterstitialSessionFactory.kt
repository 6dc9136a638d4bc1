/*
 * Fetches an interstitial from an ad mediator, and builds an InterstitialManager from an
 * interstitial, an app listener, an ad listener and that mediator.
 */
package unnamed

object InterstitialSessionFactory {

    fun getInterstitial(adMediator: AdMediator) = adMediator.getInterstitial()

    fun createInterstitialSession(
        interstitial: Interstitial,
        appStrategy: InterstitialManager.Listener,
        interstitialEvent: AdListener,
        adMediator: AdMediator
    ) =
        InterstitialManager(interstitial, appStrategy, interstitialEvent, adMediator)
}
