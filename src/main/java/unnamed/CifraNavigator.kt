package unnamed

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import com.fennenex.cifraclub.activities.CifraActivity

/**
 * Opens the chord sheet screen with the song given to it. The sheet reads the extras under these
 * names. A second open within DEBOUNCE_MS of the last one is dropped (a double tap), unless the
 * caller bypasses the debounce.
 */
class CifraNavigator {
    private val extras = Intent()
    private var bypassDebounce = false

    fun withSongUrl(songUrl: String?) = apply { extras.putExtra("songUrl", songUrl) }
    fun withArtistUrl(artistUrl: String?) = apply { extras.putExtra("artistUrl", artistUrl) }
    fun withArtistDns(artistDns: String?) = withArtistUrl(artistDns)
    fun withReferrer(referrer: String) = apply { extras.putExtra("referrer", referrer) }
    fun withSpecificVersion(specificVersion: Boolean) = apply { extras.putExtra("specificVersion", specificVersion) }
    fun withVersionUrl(versionUrl: String?) = apply { extras.putExtra("versionUrl", versionUrl) }
    fun withUrl(cifraUrl: String?) = apply { extras.putExtra("cifraUrl", cifraUrl) }
    fun withSongName(songName: String?) = apply { extras.putExtra("songName", songName) }
    fun withArtistName(artistName: String?) = apply { extras.putExtra("artistName", artistName) }
    fun withVideoId(videoId: String?) = apply { extras.putExtra("videoId", videoId) }
    fun withUrlApi(urlApi: String?) = apply { extras.putExtra("urlApi", urlApi) }
    fun withTag(tag: String) = apply { extras.putExtra("tag", tag) }
    fun withAutoplay(autoplay: Boolean) = apply { extras.putExtra("autoplay", autoplay) }
    fun withAutoPlay(autoplay: Boolean) = withAutoplay(autoplay)
    fun withFromAppIndexing(fromAppIndexing: Boolean) = apply { extras.putExtra("fromAppIndexing", fromAppIndexing) }
    fun withCifraOrigin(origin: CifraOrigin) = apply { extras.putExtra("cifraOrigin", origin) }
    fun withBypassDebounce(bypass: Boolean) = apply { bypassDebounce = bypass }
    fun withSongFromListId(songFromListId: Long) = apply { extras.putExtra("songFromListId", songFromListId) }
    fun withSongListId(songListId: Long) = apply { extras.putExtra("songListId", songListId) }
    fun withCifra(cifra: com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity) = apply { extras.putExtra("cifra", cifra) }
    fun withFromAcr(fromAcr: Boolean) = apply { extras.putExtra("fromAcr", fromAcr) }
    fun withSongListName(songListName: String?) = apply { extras.putExtra("songListName", songListName) }
    fun withIdCifraClub(idCifraClub: Long?) = apply { extras.putExtra("idCifraClub", idCifraClub) }

    fun start(activity: Activity) {
        val now = SystemClock.elapsedRealtime()
        if (!bypassDebounce && now - lastStart < DEBOUNCE_MS) return
        lastStart = now
        activity.startActivity(Intent(activity, CifraActivity::class.java).putExtras(extras))
    }

    companion object {
        private const val DEBOUNCE_MS = 1000L
        private var lastStart = -DEBOUNCE_MS
    }
}
