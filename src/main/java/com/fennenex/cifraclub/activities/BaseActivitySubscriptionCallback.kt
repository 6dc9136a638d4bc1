/*
 * Reacts to subscription validation results for a BaseActivity: each result is logged as a
 * logged-in flag, and a valid result calls the activity's showBannerContainers.
 */
package com.fennenex.cifraclub.activities

import unnamed.Analytics
import unnamed.ValidateListener

class BaseActivitySubscriptionCallback(private val activity: BaseActivity) : ValidateListener {
    override fun onValidated(isValid: Boolean) {
        trackSession(isValid)
        if (isValid) {
            activity.showBannerContainers()
        }
    }

    private fun trackSession(isValid: Boolean) {
        if (isValid) {
            Analytics.logLoggedIn(true)
        } else {
            Analytics.logLoggedIn(false)
        }
    }
}
