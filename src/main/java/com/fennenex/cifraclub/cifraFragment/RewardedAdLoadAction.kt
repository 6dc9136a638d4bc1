/*
 * Adds the rewarded-ad listener to the fragment's rewarded manager, then starts loading an ad for
 * the given activity.
 */
package com.fennenex.cifraclub.cifraFragment

import androidx.fragment.app.FragmentActivity

internal class RewardedAdLoadAction(
    private val fragment: CifraFragment,
    private val listener: RewardedAdListener,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        fragment.getRewardedManager().addListener(listener)
        fragment.getRewardedManager().load(activity)
    }
}
