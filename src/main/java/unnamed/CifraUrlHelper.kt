package unnamed

import android.net.Uri
import android.util.Base64
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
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

    @JvmStatic
    fun getInstance(): CifraUrlHelper = this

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

    /** url is the version's path, such as "/artist/song/version". */
    fun fetchSongByUrl(url: String, listener: SongFetchTask.SongListener) {
        pool().execute(SongFetchTask(url, listener))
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

    /** Drops the queued requests; the next request starts a new pool. */
    @Synchronized
    fun shutdownExecutor() {
        executor?.shutdownNow()
        executor = null
    }

    // The site's sections by the first segment of a link's path, as site links route them
    // (IntentReceiverActivity, DeepLinkRouter).
    const val subscriptionsPath = "/assinaturas/"
    val stylePaths = listOf("estilos")
    val popularPaths = listOf("mais-acessadas")
    val topArtistPaths = listOf("top-artistas")
    val videoLessonPaths = listOf("videoaulas")
    val videoPaths = listOf("videos")
    val listPaths = listOf("minhas-listas")
    val loginPaths = listOf("entrar")
    val proPaths = listOf("pro")
    val paymentPaths = listOf("pagamento")
    val legalPaths = listOf("aviso-legal", "politica-privacidade")
    val contactPaths = listOf("contato")
    val lyricPaths = listOf("letra")
    val blogPaths = listOf("blog")
    val sendPaths = listOf("enviar")
    val learnPaths = listOf("aprenda")
    val academyPaths = listOf("academy")
    /** Sites of the family that the app does not show itself. */
    val urlPrefixes = listOf("songsitenews.example", "songsitestore.example", "musicshop.example")

    /** The offer of a pro link ("/pro/<offer>/"), or null for the plain pro page. */
    fun extractTrackName(url: String): String? = Uri.parse(url).pathSegments.getOrNull(1)
}
