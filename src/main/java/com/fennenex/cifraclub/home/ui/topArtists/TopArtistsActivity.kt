/*
 * Shows a genre-filterable list of top artists in a RecyclerView, where a header/footer adapter
 * wraps the artist adapter with a genre bar and loading, offline and error views. onCreate reads
 * the starting genre and origin from the intent, builds the views, registers the subscription
 * listener, starts observing the view model and then triggers the first load. refreshData empties
 * the list, waits briefly, resets the state views and asks the view model to load. The LiveData
 * observer then hides the loading view and shows the list, offline view or error view.
 * Subscription status decides whether ad banners are loaded or cleared.
 */
package com.fennenex.cifraclub.home.ui.topArtists

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.home.ui.components.genreBar.GenreFilterBarViewHolder
import com.fennenex.cifraclub.services.ConnectionMonitor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ArtistInfo
import unnamed.ArtistIntentBuilder
import unnamed.CifraOrigin
import unnamed.DispatcherProvider
import unnamed.ErrorViewBinding
import unnamed.GenreItem as Genre
import unnamed.GenreFilterBarBinding
import unnamed.HeaderFooterAdapter
import unnamed.LoadingViewBinding
import unnamed.NoChangeItemAnimator
import unnamed.OfflineViewBinding
import unnamed.SubscriptionManager
import unnamed.TopArtistsAdapter
import unnamed.TopArtistsBinding
import unnamed.hideAnimator
import unnamed.showAnimator

/**
 * Lists the top artists, filterable by genre.
 */
@AndroidEntryPoint
class TopArtistsActivity : Hilt_TopArtistsActivity(),
        ConnectionMonitor.ConnectionListener {

    // region vars
    private lateinit var binding: TopArtistsBinding
    @Inject
    lateinit var topArtistsAdapter: TopArtistsAdapter
    @Inject
    lateinit var genreFilterBar: GenreFilterBarViewHolder
    /**
     * Wraps topArtistsAdapter so the genre bar and the three state views sit in the same list as
     * the artists.
     */
    private lateinit var hfAdapter: HeaderFooterAdapter
    private lateinit var loadingView: LoadingViewBinding
    private lateinit var offlineView: OfflineViewBinding
    private lateinit var errorView: ErrorViewBinding

    /**
     * Kept in a field so onDestroy removes the same instance that registerConnectionListener added
     * to SubscriptionManager.
     */
    private lateinit var isRegisteredListener: SubscriptionManager.SubscriptionListener
    /**
     * Stays null when the extra is missing or is not a CifraOrigin, and openArtist then leaves the
     * origin out.
     */
    private var cifraOrigin: CifraOrigin? = null

    private val viewModel by viewModels<TopArtistsViewModel>()
    private val coroutineScope = CoroutineScope(SupervisorJob() + DispatcherProvider.schedulerSource)
    /**
     * Holds the delayed loading-view reveal; every removeCallbacksAndMessages(null) call drops all
     * pending posts on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var isRefreshEnabled = true
    private val backgroundScope = CoroutineScope(DispatcherProvider.schedulerSource + SupervisorJob())
    // endregion vars

    // region lifecycle
    override fun shouldShowLgpd(): Boolean {
        // Returns isRefreshEnabled, which starts true and is not reassigned in this class.
        return isRefreshEnabled
    }
    // endregion lifecycle

    // region initializers
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TopArtistsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Must run before setupViews, because createGenreBar reads the selected genre that this
        // sets in the view model.
        readIntentExtras()
        binding.header.setOnBackButtonClick { onBackPressed() }
        setupViews()
        // Banners load only for users who are not registered.
        updateBannerVisibility(!subscriptionManager.isRegistered())
        registerConnectionListener()
        observeStates()
        refreshData()
    }

    override fun onPause() {
        // The connection listener is attached only between onResume and onPause, so a reconnect
        // while paused triggers no reload.
        ConnectionMonitor.getInstance().removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        ConnectionMonitor.getInstance().addListener(this)
        super.onResume()
    }

    override fun onDestroy() {
        // Teardown: cancelling both scopes stops a pending refresh delay from touching views, and
        // clearing the handler drops any queued loading reveal.
        SubscriptionManager.removeListener(isRegisteredListener)
        backgroundScope.cancel()
        coroutineScope.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        binding.mainRecycler.removeOnScrollListener(binding.header.scrollListener)
        hideBanner()
        topArtistsAdapter.pauseBanner()
        super.onDestroy()
    }
    // endregion initializers

    // region handlers
    /**
     * Reloads the data when the connection comes back and the view model reports it as loading.
     */
    override fun onConnectionChanged(connected: Boolean) {
        // Reloads only on a reconnect while a load is still pending. A disconnect (false) or an
        // already finished load is ignored.
        if (connected && viewModel.isLoading()) {
            refreshData()
        }
    }
    // endregion handlers

    // region setups
    private fun registerConnectionListener() {
        isRegisteredListener = object : SubscriptionManager.SubscriptionListener {
            override fun onRegistrationChanged(registered: Boolean) {
                // Posted to the UI thread because both branches change views and animate the
                // banner container.
                runOnUiThread {
                    when (registered) {
                        true -> {
                            // Registered: the list banner fades in, and the bottom banner
                            // container animates out and its ad is cleared.
                            topArtistsAdapter.fadeInBanner()

                            // animate out container and destroy ad
                            binding.banner.hideAnimator().start()
                            hideBanner()
                        }
                        false -> {
                            // Not registered: the list banner is marked ready, and the bottom
                            // container animates in and loads an ad.
                            topArtistsAdapter.notifyBannerReady()

                            // animate in container and load ad
                            binding.banner.showAnimator().start()
                            showBanner()
                        }
                    }
                }
            }
        }
        SubscriptionManager.addListener(isRegisteredListener)
    }
    // endregion setups

    // region intent extras
    private fun readIntentExtras() {
        val extras = intent.extras
        // A missing bundle or key yields -1, which is passed to selectGenreAt unchanged.
        val selectedGenreIndex = extras?.getInt(GENRE_PARAM, -1) ?: -1
        viewModel.selectGenreAt(selectedGenreIndex)

        (extras?.getSerializable(CIFRA_ORIGIN_PARAM) as? CifraOrigin)?.let { cifraOrigin ->
            this.cifraOrigin = cifraOrigin
        }
    }
    // endregion intent extras

    // region views
    private fun setupViews() {
        topArtistsAdapter.setColumnCount(viewModel.getLimit())
        topArtistsAdapter.onArtistClick = { artist -> openArtist(artist) }
        // Runs for each banner the adapter attaches. It hides the banner for registered users,
        // otherwise it sets the ad unit and loads with the view model's keywords.
        topArtistsAdapter.onBannerAttached = { bannerView ->
            when (subscriptionManager.isRegistered()) {
                true -> bannerView.visibility = View.GONE
                false -> {
                    bannerView.visibility = View.VISIBLE
                    bannerView.setAdMobAdUnit(bannerView.context.resources.getString(R.string.admob_id_screens_bottom_300_250))
                    bannerView.loadAd(this, keywords = viewModel.getBannerKeywords())
                }
            }
        }

        // header and footer setup
        hfAdapter = HeaderFooterAdapter(topArtistsAdapter)
        // Views are added in this order: genre bar, loading, offline, error.
        hfAdapter.addView(createGenreBar())
        loadingView = LoadingViewBinding.inflate(layoutInflater, binding.mainRecycler, false)
        hfAdapter.addView(loadingView.root)
        offlineView = OfflineViewBinding.inflate(layoutInflater, binding.mainRecycler, false)
        hfAdapter.addView(offlineView.root)
        errorView = ErrorViewBinding.inflate(layoutInflater, binding.mainRecycler, false)
        hfAdapter.addView(errorView.root)

        binding.mainRecycler.apply {
            adapter = hfAdapter
            // Items are not animated on change, and the header's scroll listener follows list
            // scrolling. onDestroy removes that listener.
            setHasFixedSize(true)
            itemAnimator = NoChangeItemAnimator()
            addOnScrollListener(binding.header.scrollListener)
        }
    }

    private fun updateBannerVisibility(show: Boolean) =
        if (show) showBanner() else hideBanner()
    // endregion views

    // region view handlers
    private fun openArtist(artist: ArtistInfo) {
        // Builds the artist screen intent from the artist's URL and name, adds the origin only
        // when one was read, then starts it.
        ArtistIntentBuilder().apply {
            withArtistUrl(artist.url)
            withArtistName(artist.name)
            cifraOrigin?.let { withCifraOrigin(it) }
            start(this@TopArtistsActivity)
        }
    }

    private fun selectGenre(genre: Genre) {
        viewModel.selectGenre(genre)
        // Changing the genre always clears the list and reloads.
        refreshData()
    }
    // endregion view handlers

    // region view factories
    private fun createGenreBar(): View {
        val genreBarBinding = GenreFilterBarBinding.inflate(layoutInflater, binding.mainRecycler, false)
        // Binds the bar with the current selection; taps call selectGenre.
        genreFilterBar.bind(
            genreBarBinding,
            viewModel.getSelectedGenre(),
            ::selectGenre
        )
        return genreBarBinding.root
    }
    // endregion view factories

    // region refreshers
    private fun refreshData() {
        // clearing adapter to prevent show old data
        topArtistsAdapter.assembleListAndSubmit(emptyList()) {
            // Runs from the submit callback, so the empty list is applied before the state views
            // are reset.
            coroutineScope.launch {
                // short pause before resetting the state views
                delay(ANIMATION_DELAY)
                offlineView.root.visibility = View.GONE
                errorView.root.visibility = View.GONE

                // First load: the flag is on, so the spinner shows at once and the flag is turned
                // off. Later loads post the spinner after DELAY_TO_SHOW_LOADING (1000 ms). A
                // result arriving within 1 s cancels the post, so the spinner never flashes.
                if (viewModel.isEnabled()) {
                    loadingView.root.visibility = View.VISIBLE
                    viewModel.setEnabled(false)
                } else {
                    mainHandler.postDelayed({  loadingView.root.visibility = View.VISIBLE }, DELAY_TO_SHOW_LOADING.toLong())
                }
                viewModel.loadTopArtists()
            }
        }
    }
    // endregion refreshers

    // region observers
    private fun observeStates() {
        viewModel.getTopArtists().observe(this) { topArtists ->
            when (topArtists) {
                is ApiResult.Success -> {
                    // The loading view hides only after the adapter finishes applying the new
                    // list. The pending delayed reveal is dropped first so it cannot reappear.
                    topArtistsAdapter.assembleListAndSubmit(topArtists.data, viewModel.isAllGenres()) {
                        mainHandler.removeCallbacksAndMessages(null)
                        loadingView.root.visibility = View.GONE
                    }
                }
                // Idle is shown as the offline state.
                ApiResult.Idle -> {
                    mainHandler.removeCallbacksAndMessages(null)
                    offlineView.root.visibility = View.VISIBLE
                    loadingView.root.visibility = View.GONE
                }
                is ApiResult.Error -> {
                    mainHandler.removeCallbacksAndMessages(null)
                    errorView.root.visibility = View.VISIBLE
                    loadingView.root.visibility = View.GONE
                }
                // Nothing to do here, because refreshData already handled the loading view.
                ApiResult.Loading -> {
                }
            }
        }
    }
    // endregion observers

    // region banner management
    private fun showBanner() {
        // Loads the bottom banner with the view model's keywords.
        binding.banner.loadAd(this, viewModel.getBannerKeywords())
    }

    private fun hideBanner() {
        binding.banner.clearBanner()
    }
    // endregion banner management

    companion object {
        private const val GENRE_PARAM = "selectedGenrePositionParam"
        private const val CIFRA_ORIGIN_PARAM = "cifraOrigin"
        /**
         * Milliseconds: ANIMATION_DELAY is the pause before state views reset, and
         * DELAY_TO_SHOW_LOADING is the spinner delay for loads after the first.
         */
        private const val ANIMATION_DELAY = 140L
        private const val DELAY_TO_SHOW_LOADING = 1000
    }
}
