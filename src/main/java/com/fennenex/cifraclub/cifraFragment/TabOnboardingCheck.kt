package com.fennenex.cifraclub.cifraFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/**
 * Checks if tab onboarding should be shown and, if so, posts it once the fragment is started.
 */
internal suspend fun checkTabOnboarding(fragment: Fragment, metadataFragment: CifraFragment) {
    if (checkCorrectTabOnboarding(metadataFragment)) {
        // launchWhenStarted suspends the block while the fragment is below STARTED, so the balloon
        // is never posted while stopped.
        fragment.lifecycleScope.launchWhenStarted {
            postVersionIconScale(fragment, metadataFragment)
        }
    }
}
