/*
 * Hosts the artist screen. It reads the artist, an optional album and an origin from the launching
 * intent, then renders a Compose tree that gets the colour and number helpers through composition
 * locals. The tree calls back into the activity through function objects for going back and for
 * opening a song or video. Opening runs on a coroutine scope whose job is cancelled in onDestroy.
 * readIntentExtras must run before setContent, because the content reads artistDns.
 */
package com.fennenex.cifraclub.presentation.screens.artistbase

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.CompositionLocalProvider
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.YouTubeVideoActivity
import com.fennenex.cifraclub.presentation.screens.artist.ArtistViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ArtistInstrumentUrlUseCase
import unnamed.AppTheme
import unnamed.CifraOrigin
import unnamed.DispatcherProvider
import unnamed.NumberFormatter
import unnamed.OpenCifra
import unnamed.ColorHelper
import unnamed.AnalyticsTracker
import unnamed.CifraNavigator
import unnamed.HomeNavigator
import unnamed.Logger3
import unnamed.MenuItem2.MenuItemType
import java.io.Serializable

@AndroidEntryPoint
@ExperimentalAnimationApi
class ArtistActivity : Hilt_ArtistActivity() {

    companion object

    @Inject
    lateinit var colorHelper: ColorHelper
    @Inject
    lateinit var formatterHelper: NumberFormatter
    @Inject
    lateinit var getInstrumentUrlFromArtistFilterUseCase: ArtistInstrumentUrlUseCase

    /**
     * Set from the required "artistUrl" extra before any content is built; the Compose tree, the
     * share and favourite actions and openCifra all read it.
     */
    internal lateinit var artistDns: String
    /** The album a discography link names (extra albumUrl): the page opens on it. */
    internal var albumDns: String? = null
    /**
     * Kept as a plain Serializable; openCifra casts it to CifraOrigin, so a value of any other
     * type means no origin is passed on.
     */
    private var cifraOrigin: Serializable? = null
    /**
     * Scoped to this activity, so the Compose tree and LimitCheckAction use the same instance.
     */
    internal val viewModel by viewModels<ArtistViewModel>()

    /**
     * Parent of every openCifra coroutine; cancelling it in onDestroy stops work still pending
     * when the screen goes away.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + DispatcherProvider.schedulerSource)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A missing bundle fails checkNotNull with IllegalStateException, which the catch
            // below handles by logging and closing the screen.
            readIntentExtras()

            val logger = Logger3
            logger.info("Artista: $artistDns")

            AnalyticsTracker.logScreenEvent("Artista/$artistDns")

            setContent {
                CompositionLocalProvider(
                    AppTheme.localColorHelper provides colorHelper,
                    AppTheme.localFormatterHelper provides formatterHelper
                ) {
                    ThemeContent(activity = this)
                }
            }
        } catch (ex: IllegalStateException) {
            Logger3.error(ex)
            finish()
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    internal fun navigateBack() {
        // Another activity sits below this one in the task, so the normal back action is enough.
        if (!isTaskRoot) {
            onBackPressed()
        } else {
            // Nothing below this screen: open the home screen before finishing
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            val navigator = HomeNavigator()
            navigator.type = MenuItemType.HOME.name
            navigator.setFirst(true)
            navigator.setClearTop(true)
            navigator.start(this)
            // Finishing after starting home removes this screen from the new stack.
            finish()
        }
    }

    /**
     * Without a song the item can only play its video, so the YouTube screen
     * opens with youtubeId.
     */
    internal fun openCifra(cifra: OpenCifra) {
        scope.launch {
            // A null or non-CifraOrigin value yields null, and no origin is set on the navigator.
            val origin = cifraOrigin as? CifraOrigin
            val instrument = getInstrumentUrlFromArtistFilterUseCase.execute(cifra.filter)
            if (cifra.songUrl == null) {
                val intent = Intent(this@ArtistActivity, YouTubeVideoActivity::class.java)
                intent.putExtra("videoId", cifra.youtubeId)
                startActivity(intent)
            } else {
                // With artistDns "a", songUrl "s" and instrument "i", the URL becomes "a/si"; an
                // empty instrument leaves it unset.
                val navigator = CifraNavigator().withArtistUrl(artistDns).withSongUrl(cifra.songUrl)
                    .withSongName(cifra.songName).withArtistName(cifra.artistName)
                // The instrument part comes from the use case and is appended to the song's path.
                if (instrument.isNotEmpty()) navigator.withUrl("$artistDns/${cifra.songUrl}$instrument")
                origin?.let { navigator.withCifraOrigin(it) }
                // The video id and API URL are passed only when the item has a video.
                if (cifra.youtubeId != null) {
                    navigator.withVideoId(cifra.youtubeId).withUrlApi(cifra.urlApi)
                }
                navigator.start(this@ArtistActivity)
            }
        }
    }

    private fun readIntentExtras() {
        val bundle = intent.extras
        checkNotNull(bundle) { "Bundle is null in ArtistActivity" }
        artistDns = requireNotNull(bundle.getString("artistUrl"))
        albumDns = bundle.getString("albumUrl")
        cifraOrigin = bundle.getSerializable("cifraOrigin")
    }

}
