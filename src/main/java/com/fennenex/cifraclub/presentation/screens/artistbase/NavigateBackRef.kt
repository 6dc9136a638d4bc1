/*
 * Lets the Compose tree call the activity's navigateBack as a plain function.
 */
package com.fennenex.cifraclub.presentation.screens.artistbase

class NavigateBackRef(private val activity: ArtistActivity) : () -> Unit {

    override fun invoke() {
        activity.navigateBack()
    }

}
