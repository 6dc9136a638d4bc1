package com.fennenex.cifraclub.presentation.screens.artistbase

import com.fennenex.cifraclub.CifraClubApp
import unnamed.Analytics2
import unnamed.FavoriteAction

class LimitCheckAction(private val activity: ArtistActivity) : () -> Unit {

    /**
     * Subscribers unlock this artist at once; others are sent to login, tracked as LoggingIn.
     */
    override fun invoke() {
        if (activity.viewModel.isSubscribed()) {
            activity.viewModel.unlock(activity.artistDns)
        } else {
            Analytics2.trackEvent(FavoriteAction.LoggingIn.name)
            CifraClubApp.showLogin(activity)
        }
    }

}
