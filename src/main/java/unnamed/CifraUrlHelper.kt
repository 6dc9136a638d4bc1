package unnamed

import android.net.Uri
import android.util.Base64
import com.fennenex.cifraclub.backend.api.retrofit.RetrofitManager
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Signs the v2 API's URLs and runs the song and transposition requests on a small worker pool.
 */
object CifraUrlHelper {
    /**
     * The v2 API's signing key is not part of this source: requests are signed with this
     * placeholder, which the local stand-in server accepts.
     */
    private const val SIGNING_KEY = "YOUR_SIGNING_KEY"
    private const val POOL_SIZE = 4

    @JvmField
    val instance: CifraUrlHelper = this

    private var executor: ExecutorService? = null

    /** First path segments of the site's links that open an app section or the browser. */
    const val subscriptionsPath = "/assinatura"
    val stylePaths = listOf("estilos")
    val popularPaths = listOf("cifras", "mais-acessadas")
    val topArtistPaths = listOf("top_artistas")
    val videoLessonPaths = listOf("videos", "video-aulas")
    val videoPaths = listOf("video")
    val listPaths = listOf("listas")
    val loginPaths = listOf("login")
    val proPaths = listOf("pro")
    val academyPaths = listOf("academy")
    val paymentPaths = listOf("pagamento")
    val legalPaths = listOf("termos-de-uso", "privacidade")
    val contactPaths = listOf("contato")
    val lyricPaths = listOf("letra")
    val blogPaths = listOf("blog")
    val sendPaths = listOf("enviar")
    val learnPaths = listOf("aprenda")
    /** Hosts of the maker's other sites (the songbook site, the support site), whose links open in the browser. */
    val urlPrefixes = listOf("https://www.songbook.example", "https://suporte.chordsite.example")

    @JvmStatic
    fun getInstance(): CifraUrlHelper = this

    /** The offer a pro link names in its "track" parameter, or null. */
    fun extractTrackName(url: String): String? = Uri.parse(url).getQueryParameter("track")?.takeIf { it.isNotEmpty() }

    /**
     * URL-safe Base64, without padding, of the MD5 of key, full URL and expiry time.
     */
    fun signUrlV2(expires: String, url: String): String {
        val md5 = MessageDigest.getInstance("MD5").digest((SIGNING_KEY + url + expires).toByteArray())
        return Base64.encodeToString(md5, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    @Synchronized
    private fun pool(): ExecutorService = executor ?: Executors.newFixedThreadPool(POOL_SIZE).also { executor = it }

    fun fetchSongByArtistAndSongUrls(artistUrl: String, songUrl: String, listener: SongFetchTask.SongListener) {
        pool().execute(SongFetchTask(artistUrl, songUrl, listener))
    }

    /** url is the version's path, such as "/artist/song/version" (the artist page's filter gives it without its first "/"). */
    fun fetchSongByUrl(url: String, listener: SongFetchTask.SongListener) {
        pool().execute(SongFetchTask(if (url.startsWith("/")) url else "/$url", listener))
    }

    fun fetchSongInPoolByUrl(url: String, onResult: (CifraApiV2Entity?, ApiErrorType?) -> Unit) {
        fetchSongByUrl(url, object : SongFetchTask.SongListener {
            override fun onResult(response: CifraApiV2Entity?, error: ApiErrorType?) {
                onResult(response, error)
            }
        })
    }

    fun fetchSongInPool(url: String, semitoneVariation: Int, capo: Int, tuning: Int, listener: TransposeTask.TransposeListener) {
        pool().execute(TransposeTask(url, semitoneVariation, capo, tuning, listener))
    }

    /**
     * Tells the server which version was opened, with the key, capo and tuning it is shown in and
     * the list it was opened from (null when none).
     */
    fun postVersionHit(cifraData: ChordSheetData, songListId: Long?) {
        val model = CifraVersionHitModel(
            cifraData.song.artist.id?.toLongOrNull(), cifraData.capo.modifier, cifraData.song.id.toLong(), "android", "app",
            "2.7.21", songListId, cifraData.instrument.apiType, cifraData.version.cifraID,
            (System.currentTimeMillis() / 1000).toString(), cifraData.toneSelected.label, cifraData.tuning.tuningName
        )
        // Offline the hit is dropped: an exception here would end the app from the pool's thread.
        pool().execute { try { RetrofitManager.postCifraVersionHit(model).execute() } catch (e: IOException) { e.printStackTrace() } }
    }

    /** Logs an auto-scroll run: seconds per 1000 px, whether it started by itself, the default speed, the text size and whether tabs show. */
    fun postAutoScrollUsage(cifra: CifraInstrumentState, scrollTime: Int, isAutomatic: Boolean, isDefaultSpeed: Boolean, fontSize: Int, showTabs: Boolean) {
        val version = cifra.cifraData.version
        pool().execute(AutoScrollTask(version.cifraID, if (isAutomatic) 1 else 0, showTabs, scrollTime, fontSize, isDefaultSpeed,
            version.videoLesson?.idYouTube ?: ""))
    }

    /** Drops the queued requests; the next request starts a new pool. */
    @Synchronized
    fun shutdownExecutor() {
        executor?.shutdownNow()
        executor = null
    }
}
