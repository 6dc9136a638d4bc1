package unnamed

/**
 * Events of one ad as the networks report them.
 */
interface AdEventListener {
    fun onAdLoaded()
    fun onAdFailed(errorMessage: String)
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdImpression() {}
    fun onAdRewarded() {}
    fun onAdCompleted() {}
}
