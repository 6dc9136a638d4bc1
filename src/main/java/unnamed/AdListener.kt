/*
 * Callbacks for an ad's lifecycle; only onAdRequested and onRewardEarned have empty default
 * bodies.
 */
package unnamed

interface AdListener {

    fun onAdLoaded()

    fun onAdFailedToLoad(message: String)

    fun onAdClicked()

    fun onAdImpression()

    fun onAdFailedToShow(message: String)

    fun onAdClosed()

    fun onAdRequested() {}

    fun onRewardEarned() {}
}
