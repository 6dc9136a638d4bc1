/*
 * Wraps the artist screen's scaffold in the app theme from AppTheme.ThemedContent.
 */
package com.fennenex.cifraclub.presentation.screens.artistbase

import androidx.compose.runtime.Composable
import unnamed.AppTheme

@Composable
fun ThemeContent(activity: ArtistActivity) {
    AppTheme.ThemedContent {
        ScaffoldContent(activity = activity)
    }
}
