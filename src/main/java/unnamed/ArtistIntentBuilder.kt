/*
 * Collects extras for the artist screen in one Bundle through chained calls, then starts
 * ArtistActivity through ClickDebouncer. Each with-call returns the same builder, so calls can
 * come in any order before start.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity


class ArtistIntentBuilder {

    private val extras = Bundle()
    /**
     * Kept out of the extras; it is only handed to ClickDebouncer in start.
     */
    private var bypassDebounce = false

    /**
     * Called from start; it sets fromAppIndexing to false only when no with-call set it, so an
     * explicit true is kept.
     */
    private fun buildExtras(): Bundle {
        if (!extras.containsKey("fromAppIndexing")) {
            extras.putBoolean("fromAppIndexing", false)
        }
        return extras
    }

    fun withArtistUrl(artistUrl: String) = apply {
        extras.putString("artistUrl", artistUrl)
    }

    fun withAlbumUrl(albumUrl: String) = apply {
        extras.putString("albumUrl", albumUrl)
    }

    fun withArtistName(artistName: String) = apply {
        extras.putString("artistName", artistName)
    }

    fun withCifraOrigin(cifraOrigin: CifraOrigin) = apply {
        extras.putSerializable("cifraOrigin", cifraOrigin)
    }

    fun withFromAppIndexing(isFromAppIndexing: Boolean) = apply {
        extras.putBoolean("fromAppIndexing", isFromAppIndexing)
    }

    fun withBypassDebounce(bypassDebounce: Boolean) = apply {
        this.bypassDebounce = bypassDebounce
    }

    fun start(activity: Activity) {
        val intent = Intent(activity, ArtistActivity::class.java).apply { putExtras(buildExtras()) }
        ClickDebouncer.startDebounced(activity = activity, intent = intent, bypassDebounce = bypassDebounce)
    }
}
