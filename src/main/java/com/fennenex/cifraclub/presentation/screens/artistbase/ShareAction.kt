/*
 * Formats artistDns into the fixed page address and hands it to shareText with the share string.
 * It then logs a "share" event that names the artist.
 */
package com.fennenex.cifraclub.presentation.screens.artistbase

import com.fennenex.cifraclub.R
import unnamed.AnalyticsTracker
import unnamed.shareText

class ShareAction(private val activity: ArtistActivity) : () -> Unit {

    override fun invoke() {
        val artistUrl = "https://www.songsite.example/%s/".format(activity.artistDns)
        shareText(activity, artistUrl, activity.getString(R.string.share))
        AnalyticsTracker.logEventWithParam("share", "artist", activity.artistDns)
    }

}
