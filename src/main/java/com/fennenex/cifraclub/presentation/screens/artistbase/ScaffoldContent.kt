/*
 * Measures the activity's window size with rememberWindowSize and renders ScreenContent inside
 * ProvideWindowInsets, so the content can read window insets.
 */
package com.fennenex.cifraclub.presentation.screens.artistbase

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import unnamed.rememberWindowSize

@Composable
fun ScaffoldContent(activity: ArtistActivity) {
    val windowSize = rememberWindowSize(activity)
    ProvideWindowInsets {
        ScreenContent(activity, windowSize)
    }
}
