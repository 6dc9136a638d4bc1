package unnamed

/**
 * The rewarded ad's events as a screen that registers with the rewarded manager hears them.
 */
interface RewardedListener {
    fun onRewardLoaded()
    fun onRewardError(errorMessage: String)
    fun onRewardShown()
    fun onRewardCompleted()
    fun onAdClicked()
    fun onAdClosed()
}
