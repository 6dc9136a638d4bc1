package com.fennenex.cifraclub.presentation.screens.artistbase

import com.fennenex.cifraclub.CifraClubApp
import unnamed.AnalyticsTracker
import unnamed.FavoriteAction

class LimitCheckAction(private val activity: ArtistActivity) : () -> Unit {

    /**
     * Signed-in users toggle this artist as a favourite at once; others are sent to login, tracked as LoggingIn.
     */
    override fun invoke() {
        if (activity.viewModel.isUserLoggedIn()) {
            activity.viewModel.onFavoriteArtistClicked(activity.artistDns)
        } else {
            AnalyticsTracker.logNamedEvent(FavoriteAction.LoggingIn.name)
            CifraClubApp.showLogin(activity)
        }
    }

}
