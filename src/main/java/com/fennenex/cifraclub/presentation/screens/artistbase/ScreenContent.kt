/*
 * Connects the artist navigation host to the activity. It passes in the artist, the optional album
 * and the shared view model, and wraps each activity action in a function object. A width under
 * 580 dp marks the screen as compact: a width of 400 dp is compact, while 600 dp is not.
 */
package com.fennenex.cifraclub.presentation.screens.artistbase

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import unnamed.ArtistNavHost
import unnamed.WindowSize

@Composable
fun ScreenContent(
    activity: ArtistActivity,
    windowSize: WindowSize
) {
    val artistDns = activity.artistDns
    val artistViewModel = activity.viewModel
    ArtistNavHost(
        artistDns = artistDns,
        artistViewModel = artistViewModel,
        albumDns = activity.albumDns,
        popActivity = NavigateBackRef(activity),
        navigateToCifra = OpenCifraRef(activity),
        onFavoriteArtistClicked = LimitCheckAction(activity),
        onShareArtistClicked = ShareAction(activity),
        showLimitWarningToast = LimitWarningToastAction(activity),
        showLimitInstantReachedToast = LimitInstantToastAction(activity),
        isCompactScreen = windowSize.width < 580.dp
    )
}
