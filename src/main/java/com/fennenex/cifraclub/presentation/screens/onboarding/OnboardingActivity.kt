/*
 * Hosts the onboarding Compose screen and gives it three callbacks: finish onboarding, show the
 * Pro interstitial, and open the Academy package or its store. The view model is assigned only
 * inside setContent, so every callback that reaches startNavigationActivity relies on composition
 * having run first.
 */
package com.fennenex.cifraclub.presentation.screens.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.*

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    companion object

    private lateinit var viewModel: OnboardingViewModel

    private var hasAcademyPackage: Boolean = false

    // Runs only from onCreate, so openAppOrMarket reports the install state seen at creation, not
    // after returning from the store.
    private fun checkAcademyInstalled() {
        val isInstalled = AppLauncher.isPackageInstalled(this, getString(R.string.package_cifra_club_academy))
        if (isInstalled != hasAcademyPackage) {
            hasAcademyPackage = isInstalled
        }
    }

    private fun openAppOrMarket() {
        AppLauncher.openPackage(this, getString(R.string.package_cifra_club_academy))
        Analytics.trackClick(UiElementId.AcademyButtonElement.name)
        Analytics.setAcademyInstalled(hasAcademyPackage)
    }
    
    private fun showProInterstitial() {
        Analytics.trackClick(UiElementId.TryProButtonElement.name)
        // Navigation starts, and the first-time flag is cleared, before the interstitial is shown.
        startNavigationActivity()
        InterstitialLauncher(this, type = InterstitialLauncher.Type.BANNER_INTERSTITIAL, analyticsEvent = AnalyticsEvent.ONBOARDING).show()
    }

    private fun startNavigationActivity() {
        val isTablet = resources.getBoolean(R.bool.isTablet)
        (if (isTablet) "Tablet" else "Phone").apply {
            CrashReporter.getInstance().log(this)
        }
        // Saving false marks onboarding as done. The lateinit view model throws here if
        // composition has not yet assigned it.
        viewModel.putFirstTimePref(false)
        NavigationIntent().setClearTask(true).start(this)
    }

    override fun onBackPressed() {
        // Back moves the task to the background instead of finishing this activity.
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTablet = resources.getBoolean(R.bool.isTablet)
        CrashReporter.getInstance().log("Onboarding")
        Analytics.logPageView(this, "Onboarding")

        checkAcademyInstalled()

        setContent {
            ThemedContent {
                // A width below 580 dp sets the flag: 400 dp gives true, and 580 dp or wider
                // leaves it false. It is recomputed on each recomposition.
                var isSmallDevice = false
                rememberWindowSize(this@OnboardingActivity)
                    .takeIf { size -> size.width < 580.dp }
                    ?.let { isSmallDevice = true }
                // hiltViewModel returns the same activity-scoped instance on each recomposition,
                // so reassigning the field keeps one view model.
                viewModel = hiltViewModel<OnboardingViewModel>()

                OnboardingScreen(isTablet = isTablet,
                    isSmallDevice = isSmallDevice,
                    startNavigationActivity = this@OnboardingActivity::startNavigationActivity,
                    showProInterstitial = this@OnboardingActivity::showProInterstitial,
                    openAppOrMarket = this@OnboardingActivity::openAppOrMarket,
                    viewModel = viewModel)
            }
        }
    }
}
