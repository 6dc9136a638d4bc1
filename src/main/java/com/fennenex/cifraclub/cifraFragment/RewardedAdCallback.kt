/*
 * Handles the watch-ad dialog's buttons: watching an ad logs the request, registers the rewarded
 * listener and shows the ad for the current provider. An unlock change closes the dialog and, if
 * the unlock is granted, notifies the options listener.
 */
package com.fennenex.cifraclub.cifraFragment

import androidx.fragment.app.FragmentActivity
import com.fennenex.cifraclub.R
import unnamed.Analytics
import unnamed.AdErrorCode
import unnamed.WatchAdDialog

internal class RewardedAdCallback(
    private val dialog: WatchAdDialog,
    private val options: CifraOptionsListener,
    private val fragment: CifraFragment,
    private val listener: RewardedAdListener,
    private val activity: FragmentActivity,
    private val resourceOwner: WatchAdDialog
) : WatchAdDialog.Listener {

    override fun onAdUnlockChanged(isUnlocked: Boolean) {
        dialog.dismiss()
        if (isUnlocked) {
            options.onUnlockGranted()
        }
    }

    override fun onProClick() {
        options.showResizeFontUnlockAd()
    }

    override fun onWatchAdClick() {
        Analytics.trackRewardedAdClick()
        Analytics.trackAdRequest(
            provider = Analytics.AdType.REWARDED_VIDEO,
            adId = when (fragment.getRewardedManager().getProvider()) {
                AdErrorCode.ADMOB -> resourceOwner.resources.getString(R.string.admob_id_rewarded)
                AdErrorCode.ADMANAGER -> resourceOwner.resources.getString(R.string.admanager_id_rewarded)
            }
        )
        // The listener is set before show is called, and the dialog is marked as loading
        // afterwards.
        fragment.getRewardedManager().setListener(listener)
        fragment.getRewardedManager().show(activity, when (fragment.getRewardedManager().getProvider()) {
            AdErrorCode.ADMOB -> resourceOwner.resources.getString(R.string.admob_id_rewarded)
            AdErrorCode.ADMANAGER -> resourceOwner.resources.getString(R.string.admanager_id_rewarded)
        })
        dialog.setWatchAdLoading(true)
    }
}
