/*
 * Throttles the launch interstitial using the time one was last shown.
 */
package com.fennenex.cifraclub.activities

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.InterstitialPrefs

@HiltViewModel
@StabilityInferred(parameters = 0)
class LaunchViewModel @Inject constructor(
    private val interstitialPrefs: InterstitialPrefs
) : ViewModel() {

    private val intervalMillis = TimeUnit.MINUTES.toMillis(2)

    fun shouldShowInterstitial(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastShownTime = interstitialPrefs.getLastShownTime()

        val timeElapsed = currentTime - lastShownTime

        // Returns true when nothing was recorded or the elapsed time falls outside 0..120000 ms.
        // Shown 30 s ago gives false, 3 minutes ago gives true, and a future timestamp, which
        // makes the elapsed time negative, also gives true.
        return lastShownTime == 0L || timeElapsed !in 0L..intervalMillis
    }
}
