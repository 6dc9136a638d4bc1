/*
 * Handles choices made in the cifra options sheet for CifraFragment and keeps no state of its own,
 * since settings live in the fragment's viewSettings and current cifra. Every override except a
 * and f first logs a settings-option analytics event. Immediate actions dismiss the page-stack
 * dialog and then act on the fragment. The capo, tuning, version, save-to-list and font-size flows
 * instead launch a coroutine on the fragment's scope and pass the dialog along. The f path
 * replaces the sheet with a watch-ad dialog, and once an ad completes its listener asks the view
 * model to unlock font resizing before calling n.
 */
package com.fennenex.cifraclub.cifraFragment

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.services.ConnectionMonitor
import kotlinx.coroutines.launch
import unnamed.AdEventListener
import unnamed.AdLoader
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.Analytics2
import unnamed.CifraOptionsSheet
import unnamed.CifraSectionAdapter
import unnamed.Logger3
import unnamed.PageStackBottomSheet
import unnamed.TextSizeSettings
import unnamed.ToneOption
import unnamed.WatchAdDialog

internal class CifraOptionsListener(
    private val sheet: CifraOptionsSheet,
    private val fragment: CifraFragment,
    private val dialog: PageStackBottomSheet
) : CifraOptionsSheet.Listener {

    /**
     * Fills the sheet from the current cifra and view settings, and does nothing when currentCifra
     * is null. reset runs before every setter, a null favoriteState counts as not favorited, and
     * the new-item hint comes last, in a coroutine.
     */
    override fun a() {
        fragment.currentCifra?.let {tb ->
            sheet.reset()
            sheet.setShowTabsCheck(fragment.viewSettings.showTabs)
            sheet.setLeftHandedSelection(fragment.viewSettings.leftHanded)
            sheet.setInstrumentSelection(tb.b().b(), tb.a().o())
            sheet.setTuningSelection(tb.b().d().tuningName)
            sheet.setCapo(tb.b().a())
            sheet.setScaleStringReference(tb.a().l())
            sheet.setChordAndTabs(
                tb.e(),
                tb.f()
            )
            sheet.setFavorite(fragment.getFavoriteLabel(fragment.favoriteState ?: false))
            fragment.coroutineScope.launch {
                fragment.applyNewItemHint(sheet)
            }
        }
    }

    override fun b() {
        Analytics2.logSettingsOption("set_capo")
        fragment.coroutineScope.launch {
            fragment.startCapoChange(dialog)
        }
    }

    override fun c() {
        Analytics2.logSettingsOption("set_tuning")
        fragment.coroutineScope.launch {
            fragment.startTuningChange(dialog)
        }
    }

    override fun d(option: ToneOption) {
        Analytics2.logSettingsOption("set_tone")
        dialog.dismiss()
        fragment.changeScale(option)
    }

    override fun e(isLeftHanded: Boolean) {
        Analytics2.logSettingsOption("set_left_hand")
        fragment.viewSettings.leftHanded = isLeftHanded
        fragment.refreshViews()
    }

    override fun g() {
        Analytics2.logSettingsOption("set_version")
        fragment.coroutineScope.launch {
            fragment.startInstrumentVersionChange(dialog)
        }
    }

    override fun h() {
        Analytics2.logSettingsOption("favorite")
        dialog.dismiss()
        fragment.openEditCifra()
    }

    override fun i() {
        Analytics2.logSettingsOption("save_to_list")
        fragment.coroutineScope.launch {
            fragment.startSaveToList(dialog)
        }
    }

    /**
     * The dialog closes even when there is no current cifra; the correction screen opens only when
     * one exists.
     */
    override fun j() {
        Analytics2.logSettingsOption("correct_tab")
        dialog.dismiss()
        fragment.currentCifra?.let {
            fragment.openCorrectionScreen(it)
        }
    }

    /**
     * Inside with(TextSizeSettings), the unqualified j() and k() resolve to TextSizeSettings
     * members ahead of this listener's own j and k, and the font size is set from j() before k()
     * runs. Inside currentCifra?.run, a() and b() are likewise called on the cifra, and the router
     * call is skipped when there is none.
     */
    override fun k() {
        Analytics2.logSettingsOption("reset_defaults")
        dialog.dismiss()
        with(TextSizeSettings) {
            fragment.setFontSize(j())
            k()
        }
        fragment.currentCifra?.run {
            fragment.viewModel.cifraRouter.g(
                a().o().e(),
                b().b()
            )
        }
    }

    /**
     * showTabs is saved first. Only a CifraSectionAdapter is expanded or collapsed, and any other
     * adapter is left untouched. The visibility is tracked in every case.
     */
    override fun l(showTabs: Boolean) {
        Analytics2.logSettingsOption("set_tabs_visibility")
        fragment.viewSettings.showTabs = showTabs
        when (val cifraAdapter = fragment.cifraAdapter) {
            is CifraSectionAdapter -> {
                if (showTabs) {
                    cifraAdapter.expandSections()
                } else {
                    cifraAdapter.collapseSections()
                }
            }
        }

        Analytics2.trackTabsVisibility(showTabs)
    }

    override fun m() {
        Analytics2.logSettingsOption("share")
        dialog.dismiss()
        fragment.currentCifra?.let {
            fragment.shareCifra(it)
        }
    }

    /**
     * This dismiss closes the options sheet through the field. From the local declaration onward,
     * dialog names the new WatchAdDialog, and both the ad listener and RewardedAdCallback are
     * built around it.
     */
    override fun f() {
        dialog.dismiss()
        val activity = fragment.requiredActivity

        val dialog = WatchAdDialog()
        val adListener = getAdListener(dialog)
        dialog.setOnDismissCallback(RewardedAdLoadAction(fragment, adListener, activity))
        dialog.setListener(RewardedAdCallback(dialog, this, fragment, adListener, activity, dialog))
        dialog.show(activity.supportFragmentManager, "WatchAdToUnlockFeatureDialog")
    }

    override fun n() {
        Analytics2.logSettingsOption("set_font_size")
        fragment.coroutineScope.launch {
            fragment.startFontSizeChange(dialog)
        }
    }

    /**
     * Builds a listener tied to one WatchAdDialog; its isVisible check gates both showing the
     * rewarded ad and the fallback unlock.
     */
    private fun getAdListener(
        watchAdDialog: WatchAdDialog
    ): AdEventListener {
        return object : AdEventListener {
            override fun onAdFailed(adCode: String) {
                Analytics2.logAdError(
                    Analytics2.AdType.REWARDED_VIDEO,
                    fragment.interstitialManager.adUnitId,
                    adCode
                )

                // Online with the dialog still visible, the error is followed by an interstitial
                // load and the same unlock path as a completed ad. Offline, a toast asks for a
                // connection, the unlock timer starts and loading is cleared. Online but hidden,
                // only the error is logged.
                if (ConnectionMonitor.getInstance().isInternetAvailable(fragment.context)) {
                    if (watchAdDialog.isVisible) {
                        Analytics2.logAdShown()
                        fragment.interstitialManager.loadAd()
                        onAdCompleted()
                    }
                } else {
                    Logger3.a("No internet connection to load an ad")
                    Toast.makeText(
                        fragment.context,
                        fragment.resources.getString(R.string.connect_to_watch_ad),
                        Toast.LENGTH_LONG
                    ).show()
                    watchAdDialog.startUnlockTimer()
                    watchAdDialog.setWatchAdLoading(false)
                }
            }

            override fun onAdLoaded() {}

            override fun onAdRewarded() {
                Analytics2.logAdRewarded(
                    Analytics2.AdType.REWARDED_VIDEO,
                    fragment.interstitialManager.adUnitId
                )

                if (watchAdDialog.isVisible) {
                    Analytics2.logAdShown()
                    fragment.rewardedManager.showAd()
                }
            }

            /**
             * The unlock result chooses between calling n() and showing an API-error toast. The
             * dismissal waits, through launchWhenResumed, until the fragment is resumed.
             */
            override fun onAdCompleted() {
                fragment.coroutineScope.launch {
                    val isUnlocked = fragment.viewModel.unlockFontSizeChange()
                    fragment.lifecycleScope.launchWhenResumed {
                        watchAdDialog.dismiss()
                    }
                    if (isUnlocked) {
                        n()
                    } else {
                        Toast.makeText(
                            fragment.context,
                            fragment.resources.getString(R.string.api_error_message),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            override fun onAdClosed() {}
            override fun onAdClicked() {
                super.onAdClicked()
            }
        }
    }

    /**
     * Records the interstitial-pro click, then builds an AdLoader with a null second argument, the
     * banner-interstitial format and the unlock-resize-font event, and calls a on it.
     */
    fun showResizeFontUnlockAd() {
        AnalyticsTracker.trackMoreScreenInterstitialProClick()
        AdLoader(
            fragment.requiredContext,
            null,
            AdLoader.Format.BANNER_INTERSTITIAL,
            AnalyticsEvent.CIFRA_UNLOCK_RESIZE_FONT_FEATURE
        ).a()
    }
}
