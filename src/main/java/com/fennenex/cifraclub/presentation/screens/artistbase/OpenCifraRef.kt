/*
 * Forwards the OpenCifra item picked in the Compose tree to the activity's openCifra.
 */
package com.fennenex.cifraclub.presentation.screens.artistbase

import unnamed.OpenCifra

class OpenCifraRef(private val activity: ArtistActivity) : (OpenCifra) -> Unit {

    override fun invoke(p1: OpenCifra) {
        activity.openCifra(p1)
    }

}
