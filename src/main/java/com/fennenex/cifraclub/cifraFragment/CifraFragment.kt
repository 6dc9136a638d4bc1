/*
 * Drives the screen that shows one song sheet. On view creation it builds stacked views and
 * floating overlays, wires their listeners and asks the view model to load the song; each time the
 * loader reports a CifraInstrumentState, that state becomes currentCifra and everything is redrawn
 * from it. Loader callbacks are moved onto the main thread. setCurrentCifra then picks the section
 * adapter or the plain-text chord adapter from the instrument. Bottom sheets for capo, tuning,
 * tone, instrument, favorites and options send choices back to the loader. Banner visibility and
 * margin follow subscription state, orientation and the video player through scrollController, and
 * lifecycle callbacks collect viewing time and video progress for analytics.
 */
package com.fennenex.cifraclub.cifraFragment

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.BaseActivity
import com.fennenex.cifraclub.backend.api.cifraClub.objs.cifraV2Objs.CifraViewSettings
import com.fennenex.cifraclub.cifraFragment.component.CifraActionBar
import com.fennenex.cifraclub.customViews.MonospaceCalculatorTextView
import com.fennenex.cifraclub.customViews.StackView
import com.fennenex.cifraclub.customViews.YoutubePlayerView
import com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast
import com.fennenex.cifraclub.database.domain.models.old.SongList
import com.fennenex.cifraclub.presentation.screens.contrib.ContribActivity
import com.fennenex.cifraclub.services.ConnectionMonitor
import com.fennenex.cifraclub.services.PackageNameBroadcastReceiver
import com.fennenex.cifraclubads.presentation.BannerView
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.ActionToast
import unnamed.AdConfig2.AdSize
import unnamed.ArtistIntentBuilder
import unnamed.AuthManager
import unnamed.Chord
import unnamed.CifraOrigin
import unnamed.CifraSectionAdapter
import unnamed.CifraUrlHelper
import unnamed.DensityUtils
import unnamed.CifraLoader
import unnamed.VideoProgress
import unnamed.showAnimator
import unnamed.Analytics
import unnamed.SongPlayerView
import unnamed.FloatingFooterView2
import unnamed.BaseCifraFragment
import unnamed.CapoPosition
import unnamed.CapoSelectorView
import unnamed.ChordDetailView
import unnamed.ChordListView
import unnamed.ChordInstrumentInfo
import unnamed.ChordTextAdapter
import unnamed.CifraBottomSheet
import unnamed.CifraOptionsView
import unnamed.CifraOverlayController
import unnamed.SongShare
import unnamed.CifraInstrumentState
import unnamed.CifraTopView
import unnamed.CifraUiEvent
import unnamed.CifraSummary
import unnamed.ConfirmationDialog
import unnamed.ConfirmationListener
import unnamed.CrashReporter
import unnamed.CreateListDialogFragment
import unnamed.showIfAbsent
import unnamed.ErrorMessages
import unnamed.FavoriteSelectorView
import unnamed.FloatingFooterView
import unnamed.TextSizeSettings
import unnamed.FontSizeSelector
import unnamed.CifraFragmentMainBinding
import unnamed.InstrumentType
import unnamed.InterstitialManager
import unnamed.LimitReachedDialogFragment
import unnamed.LimitType
import unnamed.LimitWarningToast
import unnamed.ListItemState
import unnamed.LocalSong
import unnamed.MoreOptionsSheet
import unnamed.BackPressHandler
import unnamed.OnboardingBalloon
import unnamed.ActionSpec
import unnamed.AlignmentMode
import unnamed.NavigationAction
import unnamed.ShowAlign
import unnamed.PreferencesHelper
import unnamed.ApiErrorType
import unnamed.RewardedManager
import unnamed.SaveChangesLayout
import unnamed.Scale
import unnamed.SubscriptionManager
import unnamed.Tone
import com.fennenex.cifraclub.customViews.ToneSelectorView
import unnamed.NestedTouchListener
import unnamed.Tuning
import unnamed.TuningListView
import unnamed.InstrumentConfigListView
import unnamed.VideoProgressTracker
import unnamed.VideoSearchView
import unnamed.ViewUtils
import unnamed.YoutubeVideo

/**
 * A fragment that displays a cifra.
 */
class CifraFragment : BaseCifraFragment(), CoroutineScope,
    MonospaceCalculatorTextView.CalculatorCallback, ConnectionMonitor.ConnectionListener, BackPressHandler {

    /**
     * Once setupOverlays hands it the banners, footer, selector, save bar, loading and message
     * views, most show, hide and animation calls for those overlays go through this controller
     * instead of touching the views directly.
     */
    private val scrollController = CifraOverlayController()
    /**
     * Looked up lazily inside cifraTopView's layout, so it must not be read before onViewCreated
     * assigns cifraTopView; the !! throws if the layout has no view with that id.
     */
    private val buttonFavorite: ImageView by lazy { cifraTopView.findViewById<ImageView>(R.id.favorite_button)!! }
    /**
     * Both ids use -1 for "not opened from a song list"; onCifraUpdated tests songListId against
     * -1 before checking or saving list changes, and both ids are passed together to
     * updateSongInList.
     */
    private var songFromListId: Long = -1L
    private var songListId: Long = -1L
    /**
     * The song list item status, fetched at most once by onCifraUpdated and reused on later
     * updates; it stays null until that first fetch returns a value.
     */
    private var cifraCode: Int? = null
    /**
     * Read from the intent extras with "" as default, so they stay null only when the intent had
     * no extras at all; retry and reconnect both load only when both are non-null.
     */
    private var artistUrl: String? = null
    private var songUrl: String? = null
    /**
     * Compared against version URLs by matchesCurrentVersion to find the version the screen was
     * opened with.
     */
    private var cifraUrl: String = ""
    private var versionUrl: String = ""
    /**
     * When true, onViewCreated skips the interstitial.
     */
    private var fromAppIndexing = false
    /**
     * Null until the favorite flow for the current cifra first emits a value; MoreOptionsSheet
     * receives it as it stands, null included.
     */
    internal var isFavorite: Boolean? = null
    /**
     * Display options shared by the adapters, auto scroll and sharing: showTabs and leftHanded are
     * read from here each time they are applied.
     */
    internal val viewSettings = CifraViewSettings()
    /**
     * Both hold SystemClock.elapsedRealtime milliseconds: onResume stamps resumedAt and onPause
     * adds the elapsed span to totalViewTime. Example: resumed at 10000 and paused at 70000 adds
     * 60000, which trackSessionTime reads as 60 seconds.
     */
    private var resumedAt: Long = 0
    private var totalViewTime: Long = 0
    private var wasVideoPlayed = false
    private var videoLessonWatched = false
    /**
     * Once set, trackSessionTime logs nothing more on later stops, so the consumed events go out
     * at most once per fragment instance.
     */
    private var analyticsSent = false
    /**
     * Checked by the message view's click listener before it retries a load.
     */
    private var isRetryEnabled = true
    /**
     * Set when the settings sheet is opened from the floating footer; onDestroy logs either the
     * clicked or the not-clicked event from it.
     */
    private var openedOptionsFromFooter = false
    /**
     * A retry or reconnect turns this off so the update that follows does not raise the
     * save-changes bar; onCifraUpdated turns it back on after skipping the bar once.
     */
    private var showSaveChangesOnUpdate = true
    /**
     * cifraAdapter is also an element of adapters, the list StackView displays; setCifraAdapter
     * swaps the element in place so the other adapters keep their positions.
     */
    private lateinit var cifraAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
    private var adapters: ArrayList<RecyclerView.Adapter<out RecyclerView.ViewHolder>> = ArrayList()
    /**
     * Every banner loaded through loadBannerAds is kept here so onDestroy can clear it.
     */
    private val banners = ArrayList<BannerView>()
    /**
     * Holds the last reported playback percent per YouTube video id; read by trackSessionTime,
     * onDestroy and logVideoProgressRange.
     */
    private val progressTracker = VideoProgressTracker()
    /**
     * The top banner is inflated in setupBanners and the footer banner comes from the binding;
     * setupOverlays hands both to scrollController.
     */
    private lateinit var topBannerView: BannerView
    private lateinit var footerBannerView: BannerView
    /**
     * While true, scrolling up does not bring the overlays back, so the font size selector stays
     * alone on screen; the selector's close action resets it.
     */
    private var isFontSizeSelectorOpen = false
    private var analyticsSource: String = ""
    /**
     * Shown in the save-changes bar; addToSongList replaces it with the name of the list the song
     * was just added to.
     */
    private var songListName: String = ""
    /**
     * Both are assigned at the start of onViewCreated; any access before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var requiredContext: Context
    internal lateinit var requiredActivity: FragmentActivity
    private var videoLessonDialogDismissed = false
    /**
     * The same instance added in setupObservers must be passed to removeListener in onDestroy, so
     * it is kept as a field.
     */
    private lateinit var isRegisteredListener: SubscriptionManager.SubscriptionListener
    /**
     * Assigned in onViewCreated before the observers and the first load; the onboarding flags read
     * from it default to true and are written false once shown.
     */
    private lateinit var sharedPref: SharedPreferences

    @Inject
    lateinit var interstitialManager: InterstitialManager

    @Inject
    lateinit var rewardedManager: RewardedManager

    /**
     * These managers are injected before onViewCreated uses them; setupBanners already asks
     * subscriptionManager whether the user is registered.
     */
    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    /**
     * Starts true, so the settings sheet, retry and reconnect stay blocked until the loader's
     * first callback; setLoading keeps it current.
     */
    private var isLoading: Boolean = true
    /**
     * The banner margin value saved before the video player or landscape mode hid the banners;
     * hideVideoPlayer and onConfigurationChanged put it back.
     */
    private var savedShowBannerMargin = true
    /**
     * The observer fires on every assignment, including one that repeats the current value, and
     * forwards it to stackView; the initial true does not fire, so stackView must exist before the
     * first write.
     */
    private var showBannerMargin by Delegates.observable(true) { _, _, newValue ->
        stackView.setBannerMarginEnabled(newValue)
    }
    private lateinit var playerListener: SongPlayerView.PlaybackListener
    /**
     * A main-thread scope owned by this fragment; cancelling job in onDestroy stops every
     * coroutine started through this scope or through the fragment's own launch.
     */
    private val job = Job()
    internal val coroutineScope: CoroutineScope = CoroutineScope(job + Dispatchers.Main)
    /**
     * At most one favorite collector runs: observerIsFavorite cancels the previous job before
     * starting a new one.
     */
    private var observeFavoriteJob: Job? = null
    /**
     * Scoped to this fragment, so the loader, params and flows it holds live as long as the
     * fragment.
     */
    internal val viewModel: CifraViewModel by viewModels()
    private lateinit var binding: CifraFragmentMainBinding
    private lateinit var playerProgressUpdater: VideoProgress.Listener

    /**
     * The views below are created or taken from the binding in onViewCreated; each is lateinit and
     * throws if used before that.
     */
    private lateinit var stackView: StackView
    internal lateinit var chordListView: ChordListView
    private lateinit var customActionBar: CifraActionBar
    private lateinit var cifraTopView: CifraTopView
    private lateinit var playerView: SongPlayerView
    internal lateinit var floatingLayout: FloatingFooterView
    internal lateinit var autoScrollLayout: FloatingFooterView2
    internal lateinit var fontSizeSelectorLayout: FontSizeSelector
    private lateinit var saveChangesLayout: SaveChangesLayout
    private lateinit var youTubePlayerView: YoutubePlayerView
    private lateinit var youTubePlayerViewFullScreen: FrameLayout

    /**
     * Null until the first successful load; onLoaded uses that null to tell a first load from an
     * update, and many handlers assume a loaded cifra through !!.
     */
    internal var currentCifra: CifraInstrumentState? = null

    /**
     * Delegates to coroutineScope, so calls to launch on the fragment itself run on the main
     * dispatcher and are cancelled with job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    // Logs the percentage range of the video lesson that was watched.
    private fun logVideoProgressRange() {
        // Nothing is logged without a lesson, with an empty id, or for a percent outside 0..100.
        // Otherwise the percent falls into one of ten buckets: 37, for example, matches 31..50 and
        // logs "31-50".
        val videoLesson = youTubePlayerView.videoLesson ?: return
        if (videoLesson.idYouTube.isNotEmpty()) {
            when (progressTracker.getProgress(videoLesson.idYouTube)) {
                in 0..1 -> logVideoRange(0, 1)
                in 2..5 -> logVideoRange(2, 5)
                in 6..10 -> logVideoRange(6, 10)
                in 11..20 -> logVideoRange(11, 20)
                in 21..30 -> logVideoRange(21, 30)
                in 31..50 -> logVideoRange(31, 50)
                in 51..70 -> logVideoRange(51, 70)
                in 71..80 -> logVideoRange(71, 80)
                in 81..90 -> logVideoRange(81, 90)
                in 91..100 -> logVideoRange(91, 100)
            }
        }
    }

    private fun playAudio() {
        playerView.play()
    }

    private fun loadChordAdapterContent() {
        // The cast throws unless the chord adapter is installed, so this must run after
        // applyChordAdapter has swapped it in.
        val adapter = cifraAdapter as ChordTextAdapter
        // Shared by both load paths: a failure replaces the sheet with the client-error message
        // and hides the version list in the top view.
        val onError = {
            stackView.messageTextView.text = ErrorMessages.getMessage(requiredContext, ApiErrorType.CLIENT_ERROR)
            scrollController.showMessage()
            cifraTopView.recyclerView.visibility = View.GONE
        }
        // With a connection the text comes from the version URL; without one, from the text
        // already stored in the cifra data. Both need a loaded currentCifra.
        if (ConnectionMonitor.getInstance().isInternetAvailable(requiredContext)) {
            adapter.loadFromUrl(currentCifra!!.cifraData.version.url, onError)
        } else {
            adapter.loadFromContent(currentCifra!!.cifraData.cifraString, onError)
        }
    }

    private fun pauseAudio() {
        if (playerView.isPlaying()) {
            playerView.pause()
        }
    }

    /**
     * Places the chord list with cifraTopView as both top and bottom neighbour and a distance of
     * 6, against 2 in layoutStackWithoutVideo; unpinning the chords uses this layout.
     */
    private fun layoutChordList() {
        stackView.addStackedView(
            middleView = chordListView,
            topView = cifraTopView,
            bottomView = cifraTopView,
            layoutEditTabDistance = 6
        )
    }

    private fun openVideoPlayer() {
        // Audio stops first so it does not overlap the video; once the player is shown the
        // floating footer is minimized.
        pauseAudio()
        showAnimator(youTubePlayerView).start()
        youTubePlayerView.showVideoPlayer {
            floatingLayout.minimize(true)
        }
    }

    private fun createCapoListener(capoView: CapoSelectorView, bottomSheet: CifraBottomSheet) =
        object : CapoSelectorView.Listener {
            // Marks the capo currently applied when the sheet opens.
            override fun onShow() {
                currentCifra?.let { capoView.setSelectedCapo(it.tuning.capo) }
            }

            override fun onCapoSelected(capo: CapoPosition) {
                // The sheet closes before any confirmation dialog, and the loader changes the capo
                // only if the change is confirmed or no lesson prompt is needed.
                bottomSheet.dismiss()
                confirmVideoLessonChange {
                    currentCifra?.let { viewModel.cifraLoader.changeCapo(it, capo) }
                }
            }
        }

    private fun openVideoLesson(videoId: String) {
        // Settings that differ from the lesson's lead to a warning dialog first; otherwise the
        // video loads directly.
        if (hasDifferentVideoLessonSettings(videoId)) {
            showVideoLessonVersionDialog(videoId)
        } else {
            loadYoutubeVideo(videoId)
        }
    }

    private fun layoutStackWithoutVideo() {
        stackView.addStackedView(
            middleView = chordListView,
            bottomView = cifraTopView,
            layoutEditTabDistance = 2
        )
    }

    /**
     * At view creation currentCifra is normally still null, which yields the section adapter; the
     * chord adapter is chosen only for a loaded cifra whose data instrument is not a cifra
     * instrument.
     */
    private fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val cifra = currentCifra
        if (cifra != null && !cifra.cifraData.instrument.isCifraInstrument) {
            return createChordAdapter()
        }
        return createCifraAdapter()
    }

    private fun loadYoutubeVideo(videoId: String) {
        // The player gets both fullscreen containers from the binding, then the progress listener;
        // in landscape it switches to fullscreen right after loading.
        youTubePlayerView.loadVideo(
            videoId,
            binding.fullscreenParent,
            youTubePlayerViewFullScreen
        )
        youTubePlayerView.setPlaybackEventListener(playerProgressUpdater)
        if (isLandscape()) {
            setPlayerFullscreen(true)
        }
    }

    private fun updateChordList(onEnd: (() -> Unit)? = null) {
        // The pinned-chords button is refreshed first, then the list is refilled or hidden. onEnd
        // is handed to the refill or called after hiding, which lets setCurrentCifra swap adapters
        // only once the chord list is settled.
        customActionBar.setPinnedChordsBtnVisibility(shouldShowPinnedChordsButton())
        currentCifra?.let { cifra ->
            if (hasChordsToShow()) {
                // A 150 ms delay applies only when the list is on screen while the data's chord
                // map is empty; every other refill starts at once.
                val delay = if (chordListView.isChordShowing && cifra.cifraData.chords.isEmpty()) 150L else 0L
                chordListView.updateChordList(cifra, viewSettings.leftHanded, delay, onEnd)
            } else {
                chordListView.hideChordView()
                onEnd?.invoke()
            }
        } ?: run {
            chordListView.hideChordView()
            onEnd?.invoke()
        }
    }

    private fun createCifraAdapter(): CifraSectionAdapter {
        val adapter = CifraSectionAdapter(requiredContext)
        // Sheet taps on capo, tuning and tone open their bottom sheets; the remaining callbacks
        // manage chord selection, ads and the tabs popup.
        adapter.setListener(object : CifraSectionAdapter.SectionListener {
            override fun onCapoClick() {
                showCapoDialog()
            }

            override fun onTuningClick() {
                showTuningDialog()
            }

            override fun onToneClick() {
                showToneDialog()
            }

            override fun onSongSelected(chord: Chord?) {
                // When the top view is scrolled away the action bar is pinned first, so the
                // selected chord is highlighted in a visible list.
                if (!isViewVisible(cifraTopView)) {
                    binding.actionBar.setPinnedState(true)
                }
                showChord(chord)
            }

            override fun loadAd(
                bannerView: BannerView,
                adSize: AdSize,
                admobAdUnit: String,
                amazonAdUnit: String,
                admanagerAdUnit: String
            ) {
                // Subscribers get the row hidden and no ad request; for everyone else the row is
                // shown and loaded with the three ad unit ids.
                if (subscriptionManager.isRegistered()) {
                    bannerView.visibility = View.GONE
                } else {
                    bannerView.visibility = View.VISIBLE
                    loadBannerAds(bannerView, admobAdUnit, amazonAdUnit, admanagerAdUnit)
                }
            }

            override fun onExpand() {}

            override fun onCollapse() {}

            override fun onTabsOpened() {}

            override fun onTabPopupAction() {
                // Only the setting changes here; the sheet shows the new value the next time
                // applyCifraAdapter binds it.
                viewSettings.showTabs = false
            }
        })
        return adapter
    }

    private fun readIntentExtras() {
        // Without extras the method returns early and the URLs stay null. Otherwise missing keys
        // fall back to "", -1 or false, and the view model reads its own values from the same
        // bundle.
        val extras = requiredActivity.intent?.extras ?: return
        songUrl = extras.getString("songUrl", "")
        artistUrl = extras.getString("artistUrl", "")
        cifraUrl = extras.getString("cifraUrl", "")
        versionUrl = extras.getString("versionUrl", "")
        songFromListId = extras.getLong("songFromListId", -1L)
        songListId = extras.getLong("songListId", -1L)
        songListName = extras.getString("songListName", "")
        fromAppIndexing = extras.getBoolean("fromAppIndexing", false)
        viewModel.handleExtras(extras)
    }

    internal fun addToSongList(list: SongList) {
        // Needs a loaded cifra. On success the list id and name are remembered, so a later
        // save-changes targets this list, and the toast's action opens it.
        viewModel.cifraLoader.addToList(list.id.toLong(), currentCifra!!, {
            songListId = list.id.toLong()
            songListName = list.name
            val message = resources.getString(R.string.my_lists_added_song_to_list, list.name)
            ActionToast.newInstance(message = message, onActionClick = { viewModel.openSongList(list) })
                .show(childFragmentManager, "OnSaveCifraOnListToast")
        })
    }

    private fun setCifraAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        // Must run before cifraAdapter is reassigned, since the map looks for the old adapter.
        // Example: [A] with A replaced by B becomes [B]; if the old adapter is not in the list,
        // nothing is replaced.
        adapters = ArrayList(adapters.map { if (it == cifraAdapter) adapter else it })
        cifraAdapter = adapter
        stackView.setAdapters(adapters)
    }

    private fun createChordAdapter(): ChordTextAdapter = ChordTextAdapter(requiredContext)

    private fun logYoutubeVersion() {
        val packageName = resources.getString(R.string.package_youtube)
        // getPackageInfo throws when the package is not installed; the exception is caught and
        // printed, and the key is simply not set.
        try {
            val packageInfo = requiredContext.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                CrashReporter.getInstance().setCustomKey("youtube_version", packageInfo.versionName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setCurrentCifra(cifra: CifraInstrumentState) {
        // Order matters: store the state, bind the header if not yet bound, load the font factor,
        // rebuild versions on an instrument change, refresh the chord list and then the adapter,
        // log the views, and restart the favorite observer.
        currentCifra = cifra
        // The header and song info are set only until the top view reports being initialized;
        // later states skip this.
        if (!cifraTopView.initialized) {
            viewModel.setSongInfo(cifra.cifraData)
            setupCifraHeader()
        }
        TextSizeSettings.loadFontSizeFactor()
        // The version list is rebuilt only when the displayed instrument differs from the one the
        // top view was bound with.
        if (cifraTopView.instrument != cifra.tuning.instrument) {
            setupVersionList()
        }
        updateChordList {
            // The adapter follows the tuning's instrument, and the swap waits for the chord list
            // refresh to end.
            if (cifra.tuning.instrument.isCifraInstrument) applyCifraAdapter() else applyChordAdapter()
        }
        Analytics.logScreenView(context, "Cifra/" + cifra.cifraData.song.artist.url + "/" + cifra.cifraData.song.url)
        Analytics.logSongVersion(context, getString(cifra.tuning.instrument.instrumentName), cifra.cifraData.version.name)
        observerIsFavorite(cifra)
    }

    private fun createVideoLessonVersionDialog(videoId: String): ConfirmationDialog {
        return ConfirmationDialog.Builder()
            .setMessage(getString(R.string.dialog_videolesson_version_message))
            .setStrongMessage(getString(R.string.dialog_videolesson_version_strong_message))
            .setCancelable(true)
            .setNegativeText(getString(R.string.dialog_negative_bt))
            .setPositiveText(getString(R.string.dialog_positive_bt))
            .setListener(object : ConfirmationListener {
                // Accepting reloads the current version URL with the data's own instrument before
                // playing; declining sets videoLessonDialogDismissed, so later changes skip the
                // prompts, and plays as is.
                override fun onPositiveClick() {
                    currentCifra?.let {
                        viewModel.cifraLoader.loadVersion(it.cifraData.version.url, it.cifraData.instrument)
                    }
                    loadYoutubeVideo(videoId)
                }

                override fun onNegativeClick() {
                    videoLessonDialogDismissed = true
                    loadYoutubeVideo(videoId)
                }
            })
            .build()
    }

    private fun setLoading(isLoading: Boolean) {
        // The flag is stored even when detached; view changes happen only while the fragment is
        // added. Loading disables the footers and version selector, resets scroll, hides every
        // overlay and shows the spinner.
        this.isLoading = isLoading
        if (isAdded) {
            floatingLayout.isClickable = !isLoading
            autoScrollLayout.isClickable = !isLoading
            cifraTopView.setVersionClickable(!isLoading)
            if (isLoading) {
                scrollController.hideControls()
                stackView.resetScroll()
                scrollController.hideAll()
                scrollController.showLoading()
            } else {
                scrollController.hideLoading()
            }
        }
    }

    private fun changeTone(tone: Tone) {
        val cifra = currentCifra
        // Nothing happens when the tone equals the current transposition; otherwise the loader
        // transposes for the current tuning instrument and the change is logged.
        if (cifra != null && cifra.getTransposedTabs() != tone) {
            viewModel.cifraLoader.transpose(cifra, tone, cifra.tuning.instrument)
            Analytics.logSongChangeTone()
        }
    }

    private fun createFloatingFooterListener() = object : FloatingFooterView.FloatingFooterListener {
        // The video pauses so the settings sheet is used without it playing; the flag feeds the
        // settings event logged in onDestroy.
        override fun onPrimaryClick() {
            youTubePlayerView.pause()
            openedOptionsFromFooter = true
            Analytics.logSongSettingsTotalClicks()
            showCifraOptionsDialog()
        }

        override fun onVideoCalled() {
            // The footer is locked before the player toggles: an open player is hidden, otherwise
            // audio stops and the current lesson, if any, opens.
            floatingLayout.setLocked(true)
            if (youTubePlayerView.isShown) {
                hideVideoPlayer()
            } else {
                pauseAudio()
                youTubePlayerView.videoLesson?.idYouTube?.let { openVideoLesson(it) }
                Analytics.logVideolessonsView("banner")
            }
        }

        override fun onSecondaryClick() {
            (cifraAdapter as? CifraSectionAdapter)?.hideBanners { setShowBannerMarginValue(false) }
            scrollController.showAutoScrollLayout()
            stackView.startAutoScroll()
            viewModel.onAutoScrollStarted()
            currentCifra?.let { stackView.setupAutoScroll(it, viewSettings.showTabs) }
        }

        override fun onTertiaryClick() {
            youTubePlayerView.pause()
            showVideoSearchSheet()
        }
    }

    /**
     * Called by the progress listener for each playback update; the tracker keeps the latest
     * percent per video id.
     */
    fun onVideoProgress(percent: Int, youtubeVideoId: String) {
        progressTracker.setProgress(percent, youtubeVideoId)
    }

    /**
     * Only one cast matches. The chord adapter takes the size truncated to an integer, 15.7
     * becoming 15; the section adapter reads the size when it rebinds.
     */
    private fun setChordTextSize(size: Float) {
        (cifraAdapter as? ChordTextAdapter)?.setTextSize(size.toInt())
        // The sheet's rows take the text size when they are bound.
        (cifraAdapter as? CifraSectionAdapter)?.notifyDataSetChanged()
    }

    private fun createTuningListener(tuningView: TuningListView, bottomSheet: CifraBottomSheet) =
        object : TuningListView.TuningListener {
            // The list is filled when the listener is created, before the sheet opens: guitar
            // tunings for VIOLAO_GUITARRA, the other list for any other instrument, with the
            // current tuning marked.
            init {
                currentCifra?.let {
                    if (it.tuning.instrument == InstrumentType.VIOLAO_GUITARRA) {
                        tuningView.setTunings(Tuning.guitarTunings().toList(), it.tuning.tuning)
                    } else {
                        tuningView.setTunings(Tuning.otherTunings().toList(), it.tuning.tuning)
                    }
                }
            }

            override fun onTuningSelected(tuning: Tuning) {
                bottomSheet.dismiss()
                confirmVideoLessonChange {
                    currentCifra?.let { viewModel.cifraLoader.changeTuning(it, tuning) }
                }
            }

            override fun onClose() {
                bottomSheet.dismiss()
            }
        }

    private fun setSharedFlag(key: String) {
        // Every flag written here is set to false; apply stores it asynchronously.
        sharedPref.edit().putBoolean(key, false).apply()
    }

    private fun showVideoPlayer() {
        // Subscribers open the player at once. Others have the overlay banners hidden, and with
        // the section adapter the player opens only after the sheet's banners are hidden; the
        // margin is saved, then turned off.
        if (subscriptionManager.isRegistered()) {
            openVideoPlayer()
        } else {
            scrollController.hideBanners()
            val adapter = cifraAdapter
            if (adapter is CifraSectionAdapter) {
                adapter.hideBanners { openVideoPlayer() }
            } else {
                openVideoPlayer()
            }
            savedShowBannerMargin = showBannerMargin
            setShowBannerMarginValue(false)
        }
    }

    // Asks for confirmation before a change that would no longer match the open video lesson.
    fun confirmVideoLessonChange(modifyingBlock: () -> Unit) {
        // The prompt appears only when the cifra's lesson is the one loaded in a visible player
        // and no mismatch was accepted before; otherwise the block runs at once. If the dialog is
        // already showing, the request is dropped and the block never runs.
        val videoId = currentCifra?.cifraData?.version?.videoLesson?.idYouTube
        if (videoId == youTubePlayerView.youtubeVideoId &&
            youTubePlayerView.visibility == View.VISIBLE &&
            !videoLessonDialogDismissed
        ) {
            val fragmentManager = requiredActivity.supportFragmentManager
            if (fragmentManager.findFragmentByTag("videoLessonVersionDialog") == null) {
                val transaction = fragmentManager.beginTransaction()
                // Added to the back stack, so the back key closes the dialog before anything else.
                transaction.addToBackStack(null)
                ConfirmationDialog.Builder()
                    .setTitle(getString(R.string.dialog_videolesson_version_confirm_title))
                    .setMessage(getString(R.string.dialog_videolesson_version_confirm_message))
                    .setNegativeText(getString(R.string.dialog_cancel_bt))
                    .setPositiveText(getString(R.string.dialog_positive_bt))
                    .setListener(object : ConfirmationListener {
                        override fun onPositiveClick() {
                            // Accepting once stops later changes from prompting again while this
                            // fragment lives.
                            videoLessonDialogDismissed = true
                            modifyingBlock()
                        }

                        override fun onNegativeClick() {}
                    })
                    .build()
                    .show(transaction, "videoLessonVersionDialog")
            }
            return
        }
        modifyingBlock()
    }

    private fun setShowBannerMarginValue(value: Boolean) {
        showBannerMargin = value
    }

    override fun onCharsPerLine(charsPerLine: Int) {
        // Only the section adapter splits lines by width, so the chord adapter ignores the
        // callback, and rows rebind only when setLineSize reports a change.
        val adapter = cifraAdapter as? CifraSectionAdapter ?: return
        // The rows on screen may have been bound before the width came: they take it now.
        if (adapter.sectionManager?.setLineSize(charsPerLine) == true) adapter.notifyDataSetChanged()
    }

    private fun getVideoHeight(): Int {
        // The YouTube player takes precedence over the audio player; with neither visible the
        // height is 0.
        return if (youTubePlayerView.visibility == View.VISIBLE) {
            youTubePlayerView.height
        } else if (playerView.visibility == View.VISIBLE) {
            playerView.height
        } else {
            0
        }
    }

    private fun setPlayerFullscreen(isFullscreen: Boolean) {
        youTubePlayerView.setPlayerFullscreen(isFullscreen)
    }

    private fun createAutoScrollListener() = object : FloatingFooterView2.Listener {
        // A speed change is applied at once, and the scroll is set up again only while it runs,
        // hiding the controls.
        override fun onScrollSpeedChanged(speed: Int) {
            stackView.setAutoScrollSpeed(speed)
            currentCifra?.let {
                if (stackView.autoScrollIsRunning) {
                    stackView.setupAutoScroll(it, viewSettings.showTabs)
                    scrollController.hideControls()
                }
            }
        }

        override fun onScrollStarted() {
            if (stackView.autoScrollIsRunning) {
                scrollController.showAutoScrollControls()
            }
        }

        override fun onCloseClicked() {
            // Taps are ignored while either show or hide animator runs. The banners come back
            // regardless, and their margin returns once they are shown.
            if (!scrollController.showAutoScrollAnimator().isRunning &&
                !scrollController.hideAutoScrollAnimator().isRunning
            ) {
                stackView.stopAutoScroll()
                scrollController.hideAutoScrollLayout(true)
                viewModel.onAutoScrollStopped()
            }
            (cifraAdapter as? CifraSectionAdapter)?.showBanners { setShowBannerMarginValue(true) }
        }

        override fun onPlayPauseClicked() {
            if (!scrollController.showAutoScrollAnimator().isRunning &&
                !scrollController.hideAutoScrollAnimator().isRunning
            ) {
                // Toggles the scroll: stopping shows the play icon and controls, starting
                // re-applies the current cifra's settings before running and hides the controls.
                if (stackView.autoScrollIsRunning) {
                    stackView.stopAutoScroll()
                    autoScrollLayout.showPlayIcon()
                    scrollController.showAutoScrollControls()
                    viewModel.onAutoScrollStopped()
                } else {
                    currentCifra?.let { stackView.setupAutoScroll(it, viewSettings.showTabs) }
                    stackView.startAutoScroll()
                    autoScrollLayout.showPauseIcon()
                    scrollController.hideControls()
                }
            }
        }
    }

    private fun updateVideoLesson() {
        // The footer preview image and visibility follow the state's lesson. An open player
        // switches to a new lesson id or hides when the lesson is gone; a hidden player opens the
        // lesson only when the params ask for auto open.
        val cifra = currentCifra ?: return
        youTubePlayerView.setVideoLessonInformation(cifra.cifraData.version.videoLesson)
        youTubePlayerView.videoLesson?.image?.let {
            floatingLayout.loadImage(it, Glide.with(requiredContext))
        }
        if (youTubePlayerView.videoLesson == null) {
            floatingLayout.hide()
        } else {
            floatingLayout.show()
        }
        if (youTubePlayerView.visibility == View.VISIBLE) {
            cifra.cifraData.version.videoLesson?.let {
                if (it.idYouTube != youTubePlayerView.youtubeVideoId) {
                    openVideoLesson(it.idYouTube)
                }
            } ?: hideVideoPlayer()
        } else if (youTubePlayerView.visibility == View.GONE && viewModel.cifraParams.shouldAutoOpenVideo) {
            youTubePlayerView.videoLesson?.let { openVideoLesson(it.idYouTube) }
        }
    }

    private fun setupCifraActionBar() {
        // Both handlers require a loaded cifra and do nothing when the data's chord map is empty.
        customActionBar.listener = object : CifraActionBar.ActionListener {
            override fun onActionButtonClicked() {
                Analytics.logChordsListToggle(chordListView.isChordShowing)
                // Toggles the chord list and refreshes the pinned-chords button after the
                // animation.
                if (currentCifra!!.cifraData.chords.isNotEmpty()) {
                    if (chordListView.isChordShowing) {
                        chordListView.hideChordView {
                            customActionBar.setPinnedChordsBtnVisibility(shouldShowPinnedChordsButton())
                        }
                    } else {
                        chordListView.showChordView {
                            customActionBar.setPinnedChordsBtnVisibility(shouldShowPinnedChordsButton())
                        }
                    }
                }
            }

            override fun onPinnedChanged(pinned: Boolean) {
                Analytics.logChordsListToggle(chordListView.isChordShowing)
                if (currentCifra!!.cifraData.chords.isNotEmpty()) {
                    // Pinning shows the chords and then uses the layout without the video;
                    // unpinning uses layoutChordList.
                    if (pinned) {
                        chordListView.showChordView { layoutStackWithoutVideo() }
                    } else {
                        layoutChordList()
                    }
                }
            }

            override fun onUnpinned() {
                onPinnedChanged(false)
            }
        }
    }

    private fun createCorrectTabOnboarding(arrowPosition: Float): OnboardingBalloon {
        // A one-step onboarding: the counter string is formatted with 1 and 1, and the single
        // button closes it.
        val title = resources.getString(R.string.correct_tab_onboarding_title)
        val message = resources.getString(R.string.correct_tab_onboarding_message)
        val counter = resources.getString(R.string.balloon_onboarding_count, 1, 1)
        val buttonText = resources.getString(R.string.correct_tab_onboarding_primary_button)
        return OnboardingBalloon(
            title = title,
            message = message,
            countingText = counter,
            primaryButton = ActionSpec(buttonText, NavigationAction.Close),
            showAlign = ShowAlign.Top,
            viewId = R.id.image_text_component_image,
            context = requiredContext,
            arrowPositionRules = AlignmentMode.ALIGN_BALLOON,
            arrowPosition = arrowPosition,
            lifecycleOwner = this,
            shouldDismissWhenOverlayClicked = true,
            shouldDismissWhenTouchOutside = true,
            onDismissListener = { setSharedFlag("shouldShowCorrectTabOnboarding") }
        )
    }

    private fun setupAutoScroll() {
        // The layout starts at the hidden translation, off screen until scrollController shows it.
        stackView.addOverlay(autoScrollLayout)
        autoScrollLayout.translationY = scrollController.getHiddenTranslation()
        autoScrollLayout.setAutoScrollListener(createAutoScrollListener())
    }

    private fun getFloatingFooterMargin(floatingFooterMargin: Int): Float {
        // Takes a dimension resource id and returns its pixel size as a float.
        return resources.getDimensionPixelSize(floatingFooterMargin).toFloat()
    }

    private fun setupBanners() {
        // Inflated without attaching; StackView adds it later in setupStackLayout. Both side
        // margins are 16 dp converted to pixels.
        val view = LayoutInflater.from(context).inflate(R.layout.banner_320_50, stackView, false)
        topBannerView = view as BannerView
        ViewUtils.setMarginStart(topBannerView, DensityUtils.dpToPx(requiredContext, 16f))
        ViewUtils.setMarginEnd(topBannerView, DensityUtils.dpToPx(requiredContext, 16f))
        footerBannerView = binding.bannerView
        // Non-subscribers load both banners and keep the margin; subscribers get both banners gone
        // and the margin off, which reaches stackView through the observable.
        if (!subscriptionManager.isRegistered()) {
            loadBanners()
            setShowBannerMarginValue(true)
        } else {
            topBannerView.visibility = View.GONE
            footerBannerView.visibility = View.GONE
            setShowBannerMarginValue(false)
        }
    }

    private fun createFontSizeListener() = object : FontSizeSelector.Listener {
        // The third and first buttons enlarge and shrink the text without saving; the second
        // resets and saves; the fourth saves and closes the selector unless an animation is
        // running.
        override fun onThird() {
            setChordTextSize(TextSizeSettings.increaseFontSize())
        }

        override fun onFourth() {
            TextSizeSettings.saveFontSizeFactor()
            if (!scrollController.showFontSizeAnimator().isRunning &&
                !scrollController.hideFontSizeAnimator().isRunning
            ) {
                scrollController.hideFontSizeSelector()
                isFontSizeSelectorOpen = false
            }
        }

        override fun onSecond() {
            setChordTextSize(TextSizeSettings.resetFontSize())
            TextSizeSettings.saveFontSizeFactor()
        }

        override fun onFirst() {
            setChordTextSize(TextSizeSettings.decreaseFontSize())
        }
    }

    private fun setupChordListScroll() {
        // Any real scroll, dx or dy non-zero, refreshes the pinned-chords button, since the top
        // view or chord list may have moved off screen.
        stackView.cifraRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) {
                    customActionBar.setPinnedChordsBtnVisibility(shouldShowPinnedChordsButton())
                }
            }
        })
        chordListView.setListener(object : ChordListView.ChordListListener {
            // Touches on the chord list are forwarded to the sheet's recycler, so dragging there
            // scrolls the sheet.
            override fun onChordListScroll(event: MotionEvent) {
                stackView.cifraRecyclerView.dispatchTouchEvent(event)
            }

            override fun onChordSelected(chordRepresentation: ChordInstrumentInfo) {
                // The video pauses while the chord detail sheet is shown.
                youTubePlayerView.pause()
                showChordDialog(chordRepresentation)
            }
        })
    }

    /**
     * The chords map is keyed by instrument and tuning. Viola caipira looks up its own key with
     * the current tuning; cifra instruments look up the tuning instrument with a null tuning. Any
     * other case returns false.
     */
    private fun hasChordsToShow(): Boolean {
        val cifra = currentCifra
        if (cifra != null && cifra.tuning.instrument == InstrumentType.VIOLA_CAIPIRA) {
            val chords = cifra.cifraData.chords[Pair(InstrumentType.VIOLA_CAIPIRA, cifra.tuning.tuning)]
            return !chords.isNullOrEmpty()
        }
        if (cifra != null && cifra.cifraData.instrument.isCifraInstrument) {
            val chords = cifra.cifraData.chords[Pair(cifra.tuning.instrument, null)]
            if (!chords.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    private fun setupCifraLoaderListener() {
        val listener = object : CifraLoader.Listener {
            override fun onLoaded(cifra: CifraInstrumentState) {
                // Results arriving after the fragment is detached are dropped.
                if (!isAdded) return
                CrashReporter.getInstance().log("onCifraLoaded() [CifraFragment] \$ cifra: $cifra ")
                // A first load brings the overlays in; an update first runs onCifraUpdated, then
                // the new state replaces the old one.
                if (currentCifra == null) {
                    showOverlays()
                }
                setLoading(false)
                if (currentCifra != null) {
                    onCifraUpdated()
                }
                setCurrentCifra(cifra)
                // The loader is told which state is now displayed, and the version list is made
                // visible again in case an error had hidden it.
                viewModel.cifraLoader.setDisplayedCifra(cifra)
                cifraTopView.recyclerView.visibility = View.VISIBLE
                // Posted so the onboarding runs after the top view has been laid out with the new
                // version.
                cifraTopView.recyclerView.post {
                    if (cifra.cifraData.version.isVerified) {
                        showVerifiedOnboardingIfNeeded()
                    }
                }
            }

            override fun onError(error: ApiErrorType) {
                if (!isAdded) return
                setLoading(false)
                // With a cifra already shown, the version selector reverts to it and the error
                // appears as a long toast; only a failed first load replaces the screen with the
                // message.
                if (currentCifra != null) {
                    cifraTopView.updateSelectedVersion(currentCifra!!.cifraData.version)
                    Toast.makeText(context, ErrorMessages.getMessage(requiredContext, error), Toast.LENGTH_LONG).show()
                    return
                }
                stackView.messageTextView.text = ErrorMessages.getMessage(requiredContext, error)
                scrollController.showMessage()
                cifraTopView.recyclerView.visibility = View.GONE
            }

            override fun onLoading() {
                setLoading(true)
            }
        }
        // The loader answers on the network's thread; the views are only touched on the main one.
        viewModel.cifraLoader.setListener(object : CifraLoader.Listener {
            override fun onLoaded(cifra: CifraInstrumentState) = requiredActivity.runOnUiThread { listener.onLoaded(cifra) }
            override fun onError(error: ApiErrorType) = requiredActivity.runOnUiThread { listener.onError(error) }
            override fun onLoading() = requiredActivity.runOnUiThread { listener.onLoading() }
        })
    }

    private fun setupMessageClick() {
        stackView.messageContainerView.setOnClickListener {
            // A tap retries: with a loaded cifra its version reloads, otherwise the song loads
            // from the intent URLs unless a load is in progress. The save-changes bar is
            // suppressed for the next update.
            if (isRetryEnabled) {
                showSaveChangesOnUpdate = false
                val cifra = currentCifra
                if (cifra != null) {
                    viewModel.cifraLoader.loadVersion(cifra.cifraData.version.url, cifra.cifraData.instrument)
                } else {
                    val artist = artistUrl
                    val song = songUrl
                    if (artist != null && song != null && !isLoading) {
                        viewModel.cifraLoader.loadCifra(artist, song)
                    }
                }
            }
        }
    }

    internal fun getFavoriteLabel(isFavorite: Boolean): String {
        // The label names the action the button performs: a favorited song gets the unfavorite
        // text.
        return requiredContext.getString(if (isFavorite) R.string.unfavorite_tab else R.string.favorite_tab)
    }

    private fun setupFontSizeSelector() {
        stackView.addOverlay(fontSizeSelectorLayout)
        fontSizeSelectorLayout.translationY = scrollController.getHiddenTranslation()
        fontSizeSelectorLayout.listener = createFontSizeListener()
    }

    private fun setupFloatingLayout() {
        // The footer starts pushed down by the bottom view height plus its own height, off screen
        // until the controller shows it.
        stackView.addOverlay(floatingLayout)
        val bottomViewHeight = getFloatingFooterMargin(R.dimen.floating_footer_bottom_view_height)
        val footerHeight = getFloatingFooterMargin(R.dimen.floating_footer_height)
        floatingLayout.translationY = bottomViewHeight + footerHeight
        floatingLayout.setFloatingFooterListener(createFloatingFooterListener())
    }

    private fun createStackViewListener() = object : StackView.Listener {
        override fun onScrollUp() {
            // Scrolling up shows the overlays unless auto scroll runs, the controller is locked or
            // the font size selector is open; scrolling down does not check the selector.
            if (!stackView.autoScrollIsRunning && !scrollController.isLocked() && !isFontSizeSelectorOpen) {
                showOverlays()
            }
        }

        override fun onScrollDown() {
            if (!stackView.autoScrollIsRunning && !scrollController.isLocked()) {
                hideOverlays()
            }
        }

        override fun onTouchDown() {
            // During auto scroll a touch hides the controls and lifting the finger brings the
            // controls and bars back.
            if (stackView.autoScrollIsRunning) {
                scrollController.hideControls()
            }
        }

        override fun onTouchUp() {
            if (stackView.autoScrollIsRunning) {
                scrollController.showAutoScrollControls()
                scrollController.showBars()
            }
        }
    }

    private fun setupObservers() {
        // Actions go to ActionEventCollector; the UI events raise the limit toasts and dialog.
        lifecycleScope.launch { viewModel.actionFlow.collect(ActionEventCollector(this@CifraFragment)) }
        lifecycleScope.launch {
            viewModel.uiEvents.collect { event: CifraUiEvent ->
                when (event) {
                    is CifraUiEvent.ShowLimitInstantReachedToast ->
                        showLimitInstantReachedToast(event.limitType, event.isLoggedIn)
                    is CifraUiEvent.ShowLimitReachedDialog ->
                        showLimitReachedDialog(event.limitType, event.isLoggedIn)
                    is CifraUiEvent.ShowLimitWarningToast ->
                        showLimitWarningToast(event.limitType, event.isLoggedIn)
                }
            }
        }
        // Subscription changes arrive off the main thread, so they are moved to it. Subscribing
        // hides banners, the section adapter's first; unsubscribing shows them.
        isRegisteredListener = object : SubscriptionManager.SubscriptionListener {
            override fun onRegistrationChanged(isSubscribed: Boolean) {
                requiredActivity.runOnUiThread {
                    val adapter = cifraAdapter as? CifraSectionAdapter
                    if (isSubscribed) {
                        if (adapter != null) {
                            adapter.hideBanners { scrollController.hideBanners() }
                        } else {
                            scrollController.hideBanners()
                        }
                    } else {
                        if (adapter != null) {
                            adapter.showBanners { scrollController.showBanners() }
                        } else {
                            scrollController.showBanners()
                        }
                    }
                }
            }
        }
        SubscriptionManager.addListener(isRegisteredListener)
    }

    private fun setupPlayerListener() {
        playerListener = object : SongPlayerView.PlaybackListener {
            override fun onPlay() {}

            override fun onPause() {}
        }
    }

    /**
     * The top edge used by isViewVisible. Example: an action bar 56 px high with a 200 px visible
     * player gives 256.
     */
    private fun actionBarHeight(): Int = customActionBar.height + getVideoHeight()

    private fun setupSaveChanges() {
        stackView.addOverlay(saveChangesLayout)
        saveChangesLayout.translationY = scrollController.getHiddenTranslation()
        // OK writes the displayed cifra into the list and hides the bar when done; Cancel only
        // hides it, leaving the list entry unchanged.
        saveChangesLayout.buttonOk.setOnClickListener {
            viewModel.cifraLoader.updateSongInList(songListId, songFromListId, currentCifra!!) {
                scrollController.hideSaveChanges()
            }
        }
        saveChangesLayout.buttonCancel.setOnClickListener {
            scrollController.hideSaveChanges()
        }
    }

    private fun showVerifiedOnboarding() {
        val balloon = Balloon.Builder(requiredContext)
            .setLayout(R.layout.balloon_verified_onboarding)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setCornerRadius(8.0f)
            .setArrowSize(9)
            .setMarginHorizontal(16)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
            .setArrowPosition(0.1f)
            .setIsVisibleOverlay(false)
            .setDismissWhenOverlayClicked(true)
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
        // The version cell is looked up in the whole window; if it is not there, the balloon is
        // not shown.
        val view = activity?.window?.decorView?.findViewById<View>(R.id.version_option_cell)
        if (view != null) {
            balloon.showAlignBottom(view)
        }
    }

    private fun hideOverlays() {
        scrollController.hideOverlays {
            stackView.onOverlaysHidden()
        }
    }

    private fun setupStackLayout() {
        // The order of addStackedView calls sets the stack: the player first, then either the
        // banner, top view and chords, or the top view, chords and a banner below the chord list.
        stackView.addStackedView(middleView = playerView, layoutEditTabDistance = 0)
        if (viewModel.getIsBannerOnTop()) {
            stackView.addStackedView(
                middleView = topBannerView,
                topView = playerView,
                bottomView = playerView,
                layoutEditTabDistance = 2
            )
            stackView.addStackedView(
                middleView = cifraTopView,
                topView = topBannerView,
                bottomView = topBannerView,
                layoutEditTabDistance = 2
            )
            layoutStackWithoutVideo()
        } else {
            stackView.addStackedView(
                middleView = cifraTopView,
                topView = playerView,
                bottomView = playerView,
                layoutEditTabDistance = 2
            )
            layoutStackWithoutVideo()
            stackView.addStackedView(
                middleView = topBannerView,
                bottomView = chordListView,
                layoutEditTabDistance = 2
            )
        }
        stackView.setStackViewListener(createStackViewListener())
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // Only a first load is retried: nothing shown, no load in progress and both URLs read from
        // the intent.
        if (isConnected && currentCifra == null && !isLoading && artistUrl != null && songUrl != null) {
            showSaveChangesOnUpdate = false
            viewModel.cifraLoader.loadCifra(artistUrl!!, songUrl!!)
        }
    }

    private fun hideVideoPlayer() {
        // Once hidden, the footer is restored. Non-subscribers get the banners back, and the saved
        // margin is restored only with the section adapter.
        youTubePlayerView.hideVideoPlayer {
            floatingLayout.minimize(false)
            if (!subscriptionManager.isRegistered()) {
                scrollController.showBanners()
                val adapter = cifraAdapter
                if (adapter is CifraSectionAdapter) {
                    adapter.showBanners()
                    setShowBannerMarginValue(savedShowBannerMargin)
                }
            }
        }
    }

    private fun setupBackKeyListener(view: View) {
        // The root must hold focus to receive key events. Back is handled on key release and
        // consumed; other keys pass through.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                handleBackNavigation()
                true
            } else {
                false
            }
        }
    }

    private fun showChordTitle(chord: Chord?, delay: Long) {
        if (chord != null) {
            // A chord with a null name throws here.
            chordListView.highlightChord(chord.name!!, delay)
        }
    }

    private fun playLocalSong(localSong: LocalSong?) {
        // The video is hidden in every case; a null song plays nothing.
        hideVideoPlayer()
        if (localSong != null) {
            playerView.setSong(localSong)
            playerView.show()
            playAudio()
        }
    }

    private fun setupOverlays() {
        val overlay = binding.overlayImage
        val controller = scrollController
        // Runs after every overlay view exists; the four animators are built by the controller
        // only after all views are handed to it.
        controller.setTopBannerView(topBannerView)
        controller.setFooterBannerView(footerBannerView)
        controller.setFloatingLayout(floatingLayout)
        controller.setAutoScrollLayout(autoScrollLayout)
        controller.setFontSizeSelectorLayout(fontSizeSelectorLayout)
        controller.setSaveChangesLayout(saveChangesLayout)
        controller.setOverlayView(overlay)
        controller.setLoadContainerView(stackView.loadContainerView)
        controller.setMessageContainerView(stackView.messageContainerView)
        controller.setTopBarAnimator(controller.createTopBarAnimator())
        controller.setBottomBarAnimator(controller.createBottomBarAnimator())
        controller.setTopBannerAnimator(controller.createTopBannerAnimator())
        controller.setFooterAnimator(controller.createFooterAnimator())
    }

    internal fun applyCifraAdapter() {
        // The section adapter is installed if missing. Tabs are shown only when enabled and the
        // tuning instrument is VIOLAO_GUITARRA; for any other instrument they are off whatever the
        // setting.
        if (cifraAdapter !is CifraSectionAdapter) {
            setCifraAdapter(createCifraAdapter())
        }
        val adapter = cifraAdapter as CifraSectionAdapter
        val cifra = currentCifra!!
        val showTabs = viewSettings.showTabs && currentCifra!!.tuning.instrument == InstrumentType.VIOLAO_GUITARRA
        adapter.bindCifra(cifra, showTabs)
        // The rows show from the first section on; a later bind keeps the section already selected.
        adapter.setSelectedIndex(0)
        // Runs after each bind so the lesson player and footer match the new state.
        updateVideoLesson()
    }

    private fun setupYoutubePlayer() {
        youTubePlayerView.initialize(parentFragmentManager, object : YoutubePlayerView.StatusChangeListener {
            override fun onPlaying() {}

            override fun onPaused() {}

            override fun onLoaded() {
                // Loading a video shows the player, which also hides the banners for
                // non-subscribers.
                showVideoPlayer()
            }

            override fun onVideoEnded() {
                // When a video ends the player hides and the footer unlocks.
                hideVideoPlayer()
                floatingLayout.setLocked(false)
                // The chord list refresh waits until the fragment is resumed.
                lifecycleScope.launchWhenResumed {
                    updateChordList()
                }
            }

            override fun onError() {
                // On a player error the footer's video action is triggered.
                floatingLayout.clickVideo()
            }
        })
        playerProgressUpdater = object : VideoProgress.Listener {
            override fun onPlaybackProgress(percent: Int, videoId: String) {
                // Progress is recorded only while a lesson is set.
                if (youTubePlayerView.videoLesson != null) {
                    onVideoProgress(percent, videoId)
                }
            }

            override fun onLoadProgress(percent: Int) {}
        }
    }

    internal fun applyChordAdapter() {
        // The chord adapter is installed if missing, then filled, sized from the saved font
        // factor, and the lesson is updated.
        if (cifraAdapter !is ChordTextAdapter) {
            setCifraAdapter(createChordAdapter())
        }
        loadChordAdapterContent()
        setChordTextSize(TextSizeSettings.scaledFontSize)
        updateVideoLesson()
    }

    internal fun shareCifra(cifra: CifraInstrumentState) {
        // The share text carries song, artist, URLs, instrument and the left-handed and tabs
        // settings.
        val shareText = SongShare(
            cifra.cifraData.song.name,
            cifra.cifraData.song.artist.name,
            cifra.cifraData.version.referenceUri,
            cifra.cifraData.version.url,
            cifra.tuning.instrument,
            viewSettings.leftHanded,
            viewSettings.showTabs
        ).buildShareMessage(requiredContext)
        val shareArtistUrl = cifra.cifraData.song.artist.url
        val shareSongUrl = cifra.cifraData.song.url
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.TEXT", shareText)
        // From API 22 the chooser reports the picked target through a broadcast to
        // PackageNameBroadcastReceiver, which also receives the text and URLs; older versions log
        // the share directly with a fixed tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val receiverIntent = Intent(context, PackageNameBroadcastReceiver::class.java)
            receiverIntent.putExtra("android.intent.extra.TEXT", shareText)
            receiverIntent.putExtra("artist_url", shareArtistUrl)
            receiverIntent.putExtra("song_url", shareSongUrl)
            val chooser = Intent.createChooser(
                intent,
                null,
                PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_IMMUTABLE).intentSender
            )
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requiredActivity.startActivity(chooser)
        } else {
            Analytics.logShareSong("older_android_version", shareSongUrl, shareArtistUrl)
            val chooser = Intent.createChooser(intent, null)
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requiredActivity.startActivity(chooser)
        }
    }

    private fun setupCifraHeader() {
        val songName = viewModel.cifraParams.songName
        val artistName = viewModel.cifraParams.artistName
        val artistUrl = viewModel.cifraParams.artistUrl
        // The header is set only when name, artist and artist URL are all present. Otherwise
        // `setCurrentCifra` fills the params and tries again.
        if (!songName.isNullOrEmpty() && !artistName.isNullOrEmpty() && !artistUrl.isNullOrEmpty()) {
            // Gestures on the header are forwarded to the sheet's recycler, so they scroll the
            // sheet.
            cifraTopView.bindSong(songName, artistName, artistUrl, object : NestedTouchListener.TouchGestureCallback {
                override fun onGestureDetected(event: MotionEvent, scrollState: NestedTouchListener.GestureState) {
                    stackView.cifraRecyclerView.dispatchTouchEvent(event)
                }
            })
            val message = String.format(getString(R.string.ac_open_cifra_fragment), songName, artistName)
            CrashReporter.getInstance().log(message)
        }
    }

    private suspend fun shouldShowCorrectTabOnboarding(): Boolean {
        // The stored flag is checked first; only while it is still true is the view model asked.
        if (sharedPref.getBoolean("shouldShowCorrectTabOnboarding", true)) {
            return viewModel.shouldShowCorrectTabOnboarding()
        }
        return false
    }

    private fun setupVersionList() {
        // Nothing is bound before a cifra is loaded.
        val cifra = currentCifra ?: return
        val instrument = cifra.cifraData.instrument
        // Versions for the data's instrument are filtered by matchesCurrentVersion; the first
        // match is selected and shown.
        val matchingVersions = cifra.instrumentVersions[instrument]?.filter { matchesCurrentVersion(it.url) }
        if (!matchingVersions.isNullOrEmpty()) {
            selectVersion(matchingVersions.first(), instrument)
            cifraTopView.bindVersions(instrument, cifra.instrumentVersions.getValue(instrument))
            cifraTopView.updateSelectedVersion(matchingVersions.first())
        } else {
            // Without a match, a cifra instrument reuses the guitar versions, each relabelled with
            // the current instrument, and other instruments use their own list; getValue throws if
            // the needed key is absent.
            if (cifra.tuning.instrument.isCifraInstrument) {
                val versions = cifra.instrumentVersions.getValue(InstrumentType.VIOLAO_GUITARRA)
                for (version in versions) {
                    version.instrument = cifra.tuning.instrument
                }
                cifraTopView.bindVersions(cifra.tuning.instrument, versions)
            } else {
                cifraTopView.bindVersions(
                    cifra.tuning.instrument,
                    cifra.instrumentVersions.getValue(cifra.tuning.instrument)
                )
            }
            cifraTopView.updateSelectedVersion(cifra.cifraData.version)
        }
        cifraTopView.setVersionListListener(object : CifraTopView.VersionListListener {
            override fun onVersionSelected(version: CifraSummary) {
                selectVersion(version, version.instrument)
            }

            override fun onDismissed() {
                youTubePlayerView.pause()
                showInstrumentDialog()
            }

            override fun onFavoriteClicked() {
                toggleFavorite()
            }

            override fun onOptionsClicked() {
                youTubePlayerView.pause()
                val sheet = MoreOptionsSheet(
                    R.string.cifra_more_options,
                    isFavorite,
                    runBlocking { shouldShowCorrectTabOnboarding() },
                    { showFavoriteDialog() },
                    {
                        Analytics.logOverflowItemSelected("favorite")
                        onFavoriteClicked()
                    },
                    { shareCifra(cifra) },
                    { openCorrectionScreen(cifra) }
                )
                // Shown through the activity's fragment manager; activity!! throws if the fragment
                // is detached.
                sheet.show(activity!!.supportFragmentManager, "")
                // The sheet's favorite state follows the flow for this cifra while the sheet is shown.
                sheet.lifecycleScope.launch {
                    sheet.repeatOnLifecycle(Lifecycle.State.STARTED) { sheet.observeFavorite(viewModel.observeIsFavorite(cifra)) }
                }
            }
        })
    }

    internal fun showCapoDialog() {
        // Each call makes a new sheet and selector; the listener closes over both.
        val bottomSheet = CifraBottomSheet.newInstance(childFragmentManager)
        val capoView = CapoSelectorView(requiredContext)
        capoView.setListener(createCapoListener(capoView, bottomSheet))
        bottomSheet.showContent(capoView)
    }

    private fun shouldShowPinnedChordsButton(): Boolean {
        // All four must hold: chords to show, an initialized and visible list, and either the top
        // view or the list off screen. Example: list visible and top view scrolled away shows the
        // button.
        val hasChords = chordListView.isInitialized
        val isVisible = chordListView.visibility == View.VISIBLE
        val isTopHidden = !isViewVisible(cifraTopView)
        val isListHidden = !isViewVisible(chordListView)
        val isPartlyHidden = isTopHidden || isListHidden
        return hasChordsToShow() && hasChords && isVisible && isPartlyHidden
    }

    fun showChordDialog(chord: ChordInstrumentInfo) {
        // Nothing opens before a cifra is loaded; the chord is set on the view only once the sheet
        // shows it.
        if (currentCifra == null) {
            return
        }
        val chordManager = chordListView.instrumentChordManager
        val chordView = ChordDetailView(requiredContext)
        val bottomSheet = CifraBottomSheet.newInstance(childFragmentManager)
        chordView.setListener(object : ChordDetailView.Listener {
            override fun onShow() {
                chordView.setChord(chord, chordManager)
            }

            override fun onCloseClick() {
                bottomSheet.dismiss()
            }
        })
        bottomSheet.showContent(chordView)
    }

    // Checks whether the view is on screen below the action bar and video.
    private fun isViewVisible(view: View?): Boolean {
        // Intersects the view's visible screen rectangle with the screen area below
        // actionBarHeight. Example: a view spanning 100..300 px with a 256 px top still shows
        // below it, so true; one ending at 200 gives false.
        if (view != null && view.isShown) {
            val rect = Rect()
            if (view.getGlobalVisibleRect(rect)) {
                val displayMetrics = Resources.getSystem().displayMetrics
                val top = actionBarHeight()
                return rect.intersect(Rect(0, top, displayMetrics.widthPixels, displayMetrics.heightPixels))
            }
        }
        return false
    }

    private fun showChord(chord: Chord? = null) {
        // A list neither showing nor on screen is opened and highlighted after 300 ms; otherwise
        // the chord is highlighted at once.
        if (!chordListView.isChordShowing && !isViewVisible(chordListView)) {
            chordListView.showChordView()
            showChordTitle(chord, 300L)
            return
        }
        showChordTitle(chord, 0L)
    }

    private fun isLandscape(): Boolean {
        // Reads the orientation from the application context's configuration.
        return CifraClubApp.appContext.resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
    }

    fun loadBannerAds(bannerView: BannerView, adMobAdUnit: String, amazonAdUnit: String, adManagerAdUnit: String) {
        // Accessibility is turned off even when no cifra is loaded yet; without a cifra no ad is
        // requested and the banner is not tracked.
        bannerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        val cifra = currentCifra ?: return
        banners.add(bannerView)
        bannerView.setAdMobAdUnit(adMobAdUnit)
        bannerView.setAmazonAdUnit(amazonAdUnit)
        bannerView.setAdManagerAdUnit(adManagerAdUnit)
        val activity = requiredActivity
        val genre = cifra.cifraData.song.artist.genre
        // The ad request uses the artist URL and the genre URL, null when the artist has no genre.
        bannerView.loadAd(activity, viewModel.createBannerModel(cifra.cifraData.song.artist.url, genre?.url))
    }

    private fun showCifraOptionsDialog() {
        // Ignored while a load is running.
        if (isLoading) {
            return
        }
        val bottomSheet = CifraBottomSheet.newInstance(childFragmentManager)
        val optionsView = CifraOptionsView(requiredContext)
        optionsView.setListener(object : CifraOptionsView.Listener {
            // Opening the font size selector closes the sheet and marks the selector open, which
            // stops scrolling up from showing the other overlays.
            override fun onFontSizeClick() {
                bottomSheet.dismiss()
                scrollController.showFontSizeSelector()
                isFontSizeSelectorOpen = true
            }

            override fun onShowTabsChanged(showTabs: Boolean) {
                viewSettings.showTabs = showTabs
                // The sheet is rebound only when the section adapter is installed; the chord
                // adapter has no tabs.
                if (cifraAdapter is CifraSectionAdapter) applyCifraAdapter()
                bottomSheet.dismiss()
            }

            override fun onCorrectClick() {
                bottomSheet.dismiss()
                currentCifra?.let { openCorrectionScreen(it) }
            }
        })
        optionsView.setFontSizeFeatureStatus(viewModel.getFontSizeFeatureStatus())
        optionsView.setShowTabsCheck(viewSettings.showTabs)
        bottomSheet.showContent(optionsView)
        // The onboarding check runs in the fragment's scope; the balloon shows only once the sheet
        // is started.
        coroutineScope.launch {
            if (shouldShowCorrectTabOnboarding()) {
                bottomSheet.lifecycleScope.launchWhenStarted {
                    optionsView.showOnboarding(createCorrectTabOnboarding(optionsView.getCorrectTabArrowPosition()))
                }
            }
        }
    }

    private fun loadBanners() {
        loadTopBanner()
        loadFooterBanner()
    }

    internal fun showCreateListDialog() {
        // The dialog is shown on the activity's fragment manager; its listener creates the list
        // and adds the song.
        val dialog = CreateListDialogFragment.newInstance(
            getString(R.string.create_new_list),
            getString(R.string.give_a_name_to_your_list),
            getString(R.string.dialog_create_bt)
        )
        dialog.setListener(createListDialogListener(dialog))
        dialog.show(requiredActivity.supportFragmentManager, "CreateListDialog")
    }

    private fun loadFooterBanner() {
        // The footer banner uses the default banner model, without the song's targeting.
        footerBannerView.loadAd(requiredActivity, viewModel.createBannerModel())
    }

    private fun showOverlays() {
        scrollController.showOverlays {
            stackView.onOverlaysShown()
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only in landscape with the lesson open, which closes the player.
        if (isLandscape() && youTubePlayerView.videoLessonIsOpen) {
            hideVideoPlayer()
            return true
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Fullscreen follows landscape only while the lesson is open. For non-subscribers banners
        // come back only in portrait with the video hidden; otherwise they hide and the current
        // margin is saved.
        setPlayerFullscreen(
            newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && youTubePlayerView.videoLessonIsOpen
        )
        if (!subscriptionManager.isRegistered()) {
            if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE &&
                youTubePlayerView.visibility != View.VISIBLE
            ) {
                scrollController.showBanners()
                setShowBannerMarginValue(savedShowBannerMargin)
            } else {
                scrollController.hideBanners()
                savedShowBannerMargin = showBannerMargin
                setShowBannerMarginValue(false)
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the binding is reused by onViewCreated.
        binding = CifraFragmentMainBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onDestroy() {
        // Cancelling the job stops coroutines started in the fragment's scope before the views are
        // released.
        job.cancel()
        for (banner in banners) {
            banner.clearBanner()
        }
        footerBannerView.clearBanner()
        topBannerView.clearBanner()
        // Viewing time is logged in whole seconds.
        Analytics.logTimeSpentOnCifra(totalViewTime / 1000)
        if (openedOptionsFromFooter) {
            Analytics.logSongSettingsClicked()
        } else {
            Analytics.logSongSettingsNotClicked()
        }
        youTubePlayerView.videoLesson?.idYouTube?.let { videoId ->
            val progress = progressTracker.getProgress(videoId)
            // A lesson watched to 80 percent or more counts as total, 10 to 79 as partial, and
            // less than 10 logs nothing. Example: 45 logs a partial play.
            if (progress >= 80) {
                Analytics.logPlayTotal()
            } else if (progress >= 10) {
                Analytics.logPlayPartial()
            }
        }
        if (videoLessonWatched && wasVideoPlayed) {
            logVideoProgressRange()
        }
        // The player, scroll, connection and subscription listeners are removed with the same
        // instances that were registered.
        youTubePlayerView.removePlaybackEventListener(playerProgressUpdater)
        youTubePlayerView.release()
        stackView.release()
        stackView.setLineSizeCalculatorCallback(null)
        autoScrollLayout.setAutoScrollListener(null)
        ConnectionMonitor.getInstance().removeListener(this)
        SubscriptionManager.removeListener(isRegisteredListener)
        interstitialManager.release(requiredActivity)
        super.onDestroy()
    }

    override fun onPause() {
        playerView.onHostPause()
        // Auto scroll stops on pause, with the play icon shown so the user can resume it.
        if (stackView.autoScrollIsRunning) {
            stackView.stopAutoScroll()
            autoScrollLayout.showPlayIcon()
            scrollController.onAutoScrollPaused()
        }
        // Adds the time since the last resume; onPause runs before onStop, so trackSessionTime
        // sees the updated total.
        totalViewTime += SystemClock.elapsedRealtime() - resumedAt
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumedAt = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        // Session analytics are checked on every stop, before the video is paused.
        trackSessionTime()
        youTubePlayerView.pause()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Context and activity are stored first, since the views created next and most setup steps
        // read them.
        requiredActivity = requireActivity()
        requiredContext = requireContext()
        stackView = binding.stackView
        floatingLayout = FloatingFooterView(requiredContext)
        autoScrollLayout = FloatingFooterView2(requiredContext).apply { initViews() }
        fontSizeSelectorLayout = FontSizeSelector(requiredContext)
        saveChangesLayout = SaveChangesLayout(requiredContext)
        cifraTopView = CifraTopView(requiredContext)
        chordListView = ChordListView(requiredContext)
        playerView = SongPlayerView(requiredContext)
        chordListView.setupChordList()
        customActionBar = binding.actionBar
        youTubePlayerView = binding.youtubePlayerView
        youTubePlayerViewFullScreen = binding.fullscreenContainer
        // Both players start hidden until a video or local song is chosen.
        hidePlayers()
        // Banners come first because setupStackLayout stacks the top banner and setupOverlays
        // hands both to the controller.
        setupBanners()
        // The adapter exists before being added to the list StackView displays.
        cifraAdapter = createAdapter()
        stackView.initialize()
        // The stacked views are fixed rows: a change rebinds the same view, which a change animation would attach twice.
        (stackView.cifraRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        stackView.setLineSizeCalculatorCallback(this)
        ConnectionMonitor.getInstance().addListener(this)
        adapters.add(cifraAdapter)
        stackView.setAdapters(adapters)
        // The root view takes focus so the back key reaches handleBackNavigation.
        setupBackKeyListener(binding.getRoot())
        setupStackLayout()
        setupFloatingLayout()
        setupAutoScroll()
        setupFontSizeSelector()
        setupChordListScroll()
        setupSaveChanges()
        setupCifraActionBar()
        setupPlayerListener()
        setupYoutubePlayer()
        // The loader listener is set before viewModel.loadCifra so the first result is received.
        setupCifraLoaderListener()
        setupMessageClick()
        logYoutubeVersion()
        setupOverlays()
        // Extras are read before the header, whose params the view model fills from the same
        // bundle.
        readIntentExtras()
        setupCifraHeader()
        // Preferences are loaded before the first load, since loader callbacks read onboarding
        // flags from them.
        sharedPref = PreferencesHelper.getDefaultPrefs(requiredActivity)
        setupObservers()
        viewModel.loadCifra()
        // Time starts counting here as well as in onResume, so the first span is measured.
        resumedAt = SystemClock.elapsedRealtime()
        if (!fromAppIndexing) {
            showInterstitial()
        }
    }

    private fun loadTopBanner() {
        val activity = requiredActivity
        // The ad unit depends on whether the banner is placed on top or below the chord list.
        val adMobAdUnit = if (viewModel.getIsBannerOnTop()) {
            resources.getString(R.string.admob_id_song_top_banner_320x50_a)
        } else {
            resources.getString(R.string.admob_id_song_top_banner_320x50_b)
        }
        val view = topBannerView
        view.setAdMobAdUnit(adMobAdUnit)
        view.setAmazonAdUnit(view.resources.getString(R.string.amazon_id_song_top_banner_320x50))
        view.setAdManagerAdUnit(view.resources.getString(R.string.admanager_id_song_top_banner_320x50))
        view.loadAd(activity, viewModel.createBannerModel())
    }

    open fun showInterstitial() {
        interstitialManager.show()
    }

    private fun logVideoRange(from: Int, to: Int) {
        // Logs the range as "from-to", for example "31-50".
        Analytics.logStringPair("videolesson_range", "$from-$to")
    }

    private fun showLimitInstantReachedToast(limitType: LimitType, isLoggedIn: Boolean) {
        // The three limit notices use fixed tags, and showIfAbsent is called with each tag.
        val toast = LimitInstantReachedToast.newInstance(limitType, isLoggedIn)
        toast.showIfAbsent(childFragmentManager, "LimitInstantReachedToast")
    }

    private fun matchesCurrentVersion(versionUrl: String): Boolean {
        // A URL without "/version/" must equal cifraUrl or versionUrl exactly. A URL with it
        // matches when the text after "version/" occurs in cifraUrl; for example "x/version/5/"
        // matches when cifraUrl contains "5/".
        return if (!versionUrl.contains("/version/")) {
            versionUrl == cifraUrl || versionUrl == this.versionUrl
        } else {
            cifraUrl.contains(versionUrl.substringAfter("version/"))
        }
    }

    private fun showLimitReachedDialog(limitType: LimitType, isLoggedIn: Boolean) {
        val dialog = LimitReachedDialogFragment.newInstance(limitType, isLoggedIn)
        dialog.showIfAbsent(childFragmentManager, "LimitReachedDialog")
    }

    // Handle back key presses to leave the player state first.
    private fun handleBackNavigation() {
        // Audio stops first; then a fullscreen lesson leaves fullscreen, an open lesson closes
        // through the footer's video action, and only with no lesson open does the screen go back.
        pauseAudio()
        if (youTubePlayerView.videoLessonIsOpen) {
            if (youTubePlayerView.isFullscreen) {
                setPlayerFullscreen(false)
            } else {
                floatingLayout.clickVideo()
            }
        } else {
            finishOrBack()
        }
    }

    private fun showLimitWarningToast(limitType: LimitType, isLoggedIn: Boolean) {
        val toast = LimitWarningToast.newInstance(limitType, isLoggedIn)
        toast.showIfAbsent(childFragmentManager, "LimitWarningToast")
    }

    private fun finishOrBack() {
        val activity = activity ?: return
        // When this activity is the task root and a cifra is loaded, the artist screen opens with
        // a fade and this activity finishes, so back does not leave the app; otherwise back is
        // passed to the activity.
        if (activity.isTaskRoot && currentCifra != null) {
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            ArtistIntentBuilder()
                .withArtistUrl(currentCifra!!.cifraData.song.artist.url)
                .withArtistName(currentCifra!!.cifraData.song.artist.name)
                .withCifraOrigin(CifraOrigin.DEEP_LINKING)
                .start(activity)
            activity.finish()
        } else {
            activity.onBackPressed()
        }
    }

    private fun showVideoSearchSheet() {
        val bottomSheet = CifraBottomSheet.newInstance(childFragmentManager)
        val searchView = VideoSearchView(requiredContext)
        searchView.setListener(object : VideoSearchView.Listener {
            // The search starts when the sheet shows, using artist and song names, and only once a
            // cifra is loaded.
            override fun onShow() {
                val cifra = currentCifra ?: return
                searchView.attach(activity as BaseActivity, bottomSheet.childFragmentManager)
                searchView.search(cifra.cifraData.song.artist.name, cifra.cifraData.song.name)
            }

            override fun onVideoSelected(youtubeVideo: YoutubeVideo) {
                bottomSheet.dismiss()
                // A chosen video locks the footer and may pass through the version warning before
                // it plays.
                floatingLayout.setLocked(true)
                openVideoLesson(youtubeVideo.id)
            }

            override fun onLocalSongSelected(localSong: LocalSong) {
                bottomSheet.dismiss()
                playLocalSong(localSong)
            }
        })
        bottomSheet.showContent(searchView)
    }

    // True when the open video lesson was recorded with other settings than the ones shown.
    private fun hasDifferentVideoLessonSettings(videoId: String): Boolean {
        // Only the lesson currently set is checked. Any difference between the data's original
        // tone, capo, tuning or instrument and the displayed ones returns true. Example: a lesson
        // capo of 2 with capo 0 shown is a difference.
        val videoLesson = youTubePlayerView.videoLesson
        if (videoLesson != null && videoLesson.idYouTube == videoId) {
            val cifra = currentCifra ?: return false
            val data = cifra.cifraData
            val settings = cifra.tuning
            val keyChanged = data.toneSelected != data.toneOriginal
            val capoChanged = data.capo != settings.capo
            val tuningChanged = data.tuning != settings.tuning
            return data.instrument != settings.instrument || keyChanged || capoChanged || tuningChanged
        }
        return false
    }

    internal fun showFavoriteDialog() {
        // Logged-out users are sent to login instead of the sheet.
        if (AuthManager.loggedIn) {
            val bottomSheet = CifraBottomSheet.newInstance(childFragmentManager)
            val favoriteView = FavoriteSelectorView(requiredContext)
            favoriteView.setListener(object : FavoriteSelectorView.Listener {
                override fun onFavoritesClick() {
                    bottomSheet.dismiss()
                    val listName = getString(R.string.my_lists_my_favorite)
                    // Adding to favorites shows a short success toast or the client-error message.
                    viewModel.cifraLoader.addToFavorites(
                        currentCifra!!,
                        {
                            Toast.makeText(
                                context,
                                getString(R.string.my_lists_added_song_to_list, listName),
                                Toast.LENGTH_SHORT
                            ).show()
                        },
                        {
                            Toast.makeText(
                                context,
                                ErrorMessages.getMessage(requiredContext, ApiErrorType.CLIENT_ERROR),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    )
                }

                override fun onListClick(list: SongList) {
                    viewModel.checkSongInList(list.id.toLong()) { isInList ->
                        bottomSheet.dismiss()
                        // A song already in the chosen list only closes the sheet.
                        if (!isInList) {
                            addToSongList(list)
                        }
                    }
                }

                override fun onCreateListClick() {
                    // The lists are loaded first, then the sheet closes and the create dialog
                    // opens.
                    viewModel.loadSongLists {
                        bottomSheet.dismiss()
                        showCreateListDialog()
                    }
                }
            })
            bottomSheet.showContent(favoriteView)
        } else {
            viewModel.showLogin()
        }
    }

    private fun observerIsFavorite(cifra: CifraInstrumentState) {
        observeFavoriteJob?.cancel()
        // Runs in the fragment's lifecycle scope until cancelled; emissions without a value leave
        // the button unchanged.
        observeFavoriteJob = lifecycleScope.launch {
            viewModel.observeIsFavorite(cifra).collect { resource ->
                resource.getOrNull()?.let { favorite ->
                    isFavorite = favorite
                    buttonFavorite.isSelected = favorite
                    buttonFavorite.contentDescription = getFavoriteLabel(favorite)
                }
            }
        }
    }

    private fun showToneDialog() {
        val toneView = ToneSelectorView(requiredContext)
        val bottomSheet = CifraBottomSheet.newInstance(childFragmentManager)
        youTubePlayerView.pause()
        currentCifra?.let {
            // The scale is found by name; valueOf throws if no Scale constant has the tone scale's
            // name.
            toneView.setupScaleStringReference(Scale.valueOf(it.cifraData.toneScale.name))
            toneView.updateSelection(it.cifraData.toneOriginal, it.getTransposedTabs())
        }
        // The choice closes the sheet and goes through the lesson prompt before changeTone runs.
        toneView.onToneSelectedListener = { itemSelected ->
            bottomSheet.dismiss()
            confirmVideoLessonChange { changeTone(itemSelected) }
        }
        bottomSheet.showContent(toneView)
    }

    internal fun onCifraUpdated() {
        // Only songs opened from a list are checked. The list item status is fetched once on the
        // IO dispatcher and reused afterwards.
        if (songListId != -1L) {
            launch {
                if (cifraCode == null) {
                    cifraCode = withContext(Dispatchers.IO) {
                        viewModel.getSongListItemStatus(songListId, songFromListId)
                    }
                }
                cifraCode?.let { code ->
                    if (!ListItemState.hasPendingChanges(code)) {
                        viewModel.cifraLoader.updateSongInList(songListId, songFromListId, currentCifra!!) {}
                    } else {
                        if (showSaveChangesOnUpdate) {
                            scrollController.showSaveChanges(songListName)
                        }
                        showSaveChangesOnUpdate = true
                    }
                }
            }
        }
    }

    private fun showTuningDialog() {
        val tuningView = TuningListView(requiredContext)
        val bottomSheet = CifraBottomSheet.newInstance(childFragmentManager)
        // The listener fills the tuning list when it is created, before the sheet shows.
        tuningView.setListener(createTuningListener(tuningView, bottomSheet))
        bottomSheet.showContent(tuningView)
    }

    private fun trackSessionTime() {
        if (!analyticsSent) {
            // The consumed event needs at least 120 seconds in total: 125000 ms reads as 125 and
            // qualifies. A lesson watched to 20 percent logs its own event; either sets
            // analyticsSent.
            if (totalViewTime / 1000 >= 120L) {
                if (viewModel.cifraParams.isLoggedIn) {
                    Analytics.logLoggedIn(true)
                }
                Analytics.logCifraConsumed()
                analyticsSent = true
            }
            val videoId = youTubePlayerView.videoLesson?.idYouTube
            if (videoId != null && progressTracker.getProgress(videoId) >= 20) {
                Analytics.logVideolessonConsumed()
                analyticsSent = true
            }
        }
    }

    private fun toggleFavorite() {
        if (AuthManager.loggedIn) {
            // Logged-out users get the login screen; otherwise the view model toggles the
            // displayed cifra.
            currentCifra?.let { viewModel.toggleFavorite(it) }
        } else {
            viewModel.showLogin()
        }
    }

    private fun showVerifiedOnboardingIfNeeded() {
        // The flag is written false after the first attempt, even when the version cell could not
        // be found.
        if (sharedPref.getBoolean("shouldShowVerifiedOnboarding", true)) {
            showVerifiedOnboarding()
            setSharedFlag("shouldShowVerifiedOnboarding")
        }
    }

    private fun createListDialogListener(dialog: CreateListDialogFragment) = object : CreateListDialogFragment.Listener {
        override fun onListNameSubmitted(listName: String) {
            dialog.dismiss()
            // The new list is created, then the song is added to it.
            viewModel.createSongList(listName) { list -> addToSongList(list) }
        }
    }

    fun selectVersion(version: CifraSummary, instrument: InstrumentType) {
        // Nothing happens before a load or when neither version nor instrument changes.
        val cifra = currentCifra ?: return
        val instrumentChanged = instrument != cifra.tuning.instrument
        val versionChanged = version != cifra.cifraData.version
        if (!versionChanged && !instrumentChanged) {
            return
        }
        // Same version, new instrument: with the data's capo and tuning unchanged, the state
        // switches locally, is re-rendered and counted as a version hit with the list id or null;
        // otherwise the loader transposes the current chords for the new instrument.
        if (!versionChanged) {
            val capoChanged = cifra.cifraData.capo != cifra.tuning.capo
            val tuningChanged = cifra.cifraData.tuning != cifra.tuning.tuning
            if (instrumentChanged && !capoChanged && !tuningChanged) {
                cifra.switchInstrument(instrument)
                onCifraUpdated()
                setCurrentCifra(cifra)
                val listId = viewModel.cifraParams.songListId
                CifraUrlHelper.postVersionHit(cifra.cifraData, if (listId != -1L) listId else null)
            } else {
                viewModel.cifraLoader.transpose(cifra, cifra.getTransposedChords(), instrument)
            }
        } else {
            // A different version is loaded from its URL for the chosen instrument; an instrument
            // change is logged and remembered either way.
            viewModel.cifraLoader.loadVersion(version.url, instrument)
        }
        if (instrumentChanged) {
            Analytics.logSongChangeInstrument(context, getString(instrument.instrumentName))
            viewModel.setLastInstrument(instrument)
        }
    }

    internal fun showInstrumentDialog() {
        val versionsView = InstrumentConfigListView(requiredContext)
        val bottomSheet = CifraBottomSheet.newInstance(childFragmentManager)
        run {
            val list = ArrayList<Pair<InstrumentType, List<CifraSummary>>>()
            // Requires a loaded cifra; the !! throws otherwise.
            val versions = currentCifra?.instrumentVersions!!
            for ((key, value) in versions) {
                if (key.isCifraInstrument) {
                    // Every cifra instrument shares the guitar versions.
                    for (instrument in InstrumentType.getCifraInstruments()) {
                        // An instrument is skipped when it has no versions of its own while guitar
                        // versions exist; every other cifra instrument gets this key's versions.
                        if (!currentCifra!!.hasVersionsFor(instrument) &&
                            currentCifra!!.hasVersionsFor(InstrumentType.VIOLAO_GUITARRA)
                        ) {
                            continue
                        }
                        list.add(Pair(instrument, value))
                    }
                    continue
                }
                list.add(Pair(key, value))
            }
            // The list is sorted by instrument enum order.
            if (list.size > 1) {
                list.sortWith(compareBy { it.first.ordinal })
            }
            versionsView.setInstrumentData(list, currentCifra?.tuning!!.instrument, currentCifra?.cifraData!!.version)
        }
        versionsView.setListener(object : InstrumentConfigListView.ConfigListener {
            override fun onVersionSelected(instrument: InstrumentType, version: CifraSummary) {
                bottomSheet.dismiss()
                // The chosen version and instrument go to selectVersion, and the top view shows
                // them.
                selectVersion(version, instrument)
                cifraTopView.updateSelectedVersion(version, instrument)
            }

            override fun onCancel() {
                bottomSheet.dismiss()
            }
        })
        bottomSheet.showContent(versionsView)
    }

    private fun hidePlayers() {
        // Both players are set GONE at start; updateVideoLesson and getVideoHeight read their
        // visibility.
        youTubePlayerView.visibility = View.GONE
        playerView.visibility = View.GONE
    }

    internal fun openCorrectionScreen(cifra: CifraInstrumentState) {
        // Logged-out users get the login screen; otherwise the correction screen opens with this
        // version's id, name and instrument type.
        if (AuthManager.loggedIn) {
            val intent = Intent(requiredContext, ContribActivity::class.java)
            intent.putExtra("versionId", cifra.cifraData.version.cifraID)
            intent.putExtra("versionName", cifra.cifraData.version.name)
            intent.putExtra("instrumentId", cifra.cifraData.version.instrument.apiType)
            intent.putExtra("isFromCorrection", true)
            startActivity(intent)
        } else {
            viewModel.showLogin()
        }
    }

    private fun showVideoLessonVersionDialog(videoId: String) {
        val fragmentManager = requiredActivity.supportFragmentManager
        // With the dialog already showing or the warning dismissed before, the video loads
        // directly; otherwise the dialog goes on the back stack so back closes it.
        if (fragmentManager.findFragmentByTag("videoLessonVersionDialog") == null && !videoLessonDialogDismissed) {
            val transaction = fragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            createVideoLessonVersionDialog(videoId).show(transaction, "videoLessonVersionDialog")
        } else {
            loadYoutubeVideo(videoId)
        }
    }

    companion object
}
