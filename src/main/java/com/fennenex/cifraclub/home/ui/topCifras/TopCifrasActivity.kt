/*
 * Shows a list of songs from the view model in a RecyclerView, filtered by a genre bar, with
 * banner ads that appear or disappear as the subscription registration state changes. onCreate
 * builds the views, wires the adapter and header rows, registers listeners and then calls
 * refreshData. refreshData clears the list, arranges for the loading row to show and asks the view
 * model to fetch; results come back through the observed topCifras stream into handleState. The
 * loading, offline and error rows are header views inside the same recycler, so only their
 * visibility changes. A shared main-thread Handler holds a delayed loading callback that every
 * finished state removes.
 */
package com.fennenex.cifraclub.home.ui.topCifras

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
import unnamed.CifraNavigator
import unnamed.CifraOrigin
import unnamed.DispatcherProvider
import unnamed.ErrorViewBinding
import unnamed.GenreItem as Genre
import unnamed.GenreBarBinding
import unnamed.HeaderFooterAdapter
import unnamed.LessonSong
import unnamed.ListItemAnimator
import unnamed.LoadingViewBinding
import unnamed.OfflineViewBinding
import unnamed.SubscriptionManager
import unnamed.TopCifrasAdapter
import unnamed.TopCifrasBinding
import unnamed.hideAnimator
import unnamed.showAnimator

@AndroidEntryPoint
class TopCifrasActivity : Hilt_TopCifrasActivity(), ConnectionMonitor.ConnectionListener {

    companion object

    private lateinit var binding: TopCifrasBinding
    private lateinit var hfAdapter: HeaderFooterAdapter
    @Inject
    lateinit var topCifrasAdapter: TopCifrasAdapter
    @Inject
    lateinit var genreFilterBar: GenreFilterBarViewHolder
    private lateinit var loadingView: LoadingViewBinding
    private lateinit var offlineView: OfflineViewBinding
    private lateinit var errorView: ErrorViewBinding

    private val viewModel by viewModels<TopCifrasViewModel>()
    /**
     * Runs the refreshData coroutine; it is cancelled in onDestroy so a pending delay cannot touch
     * views after the activity is destroyed.
     */
    private val scope = CoroutineScope(SupervisorJob() + DispatcherProvider.schedulerSource)
    /**
     * Main-looper handler used only for the delayed showLoading post;
     * removeCallbacksAndMessages(null) drops every pending post at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var active = true
    private val destroyScope = CoroutineScope(DispatcherProvider.schedulerSource + SupervisorJob())
    /**
     * Kept as a field so onDestroy can remove the same instance that registerConnectionListener
     * added.
     */
    private lateinit var isRegisteredListener: SubscriptionManager.SubscriptionListener
    /**
     * Stays null unless the launching intent carried a CifraOrigin, and is then forwarded to every
     * opened song.
     */
    private var cifraOrigin: CifraOrigin? = null

    override fun shouldShowLgpd() = active
    /**
     * Refetches when connectivity comes back while the view model still reports loading, so a
     * fetch that stalled offline is retried.
     */
    override fun onConnectionChanged(isOnline: Boolean) {
        if (isOnline && viewModel.loading) refreshData()
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TopCifrasBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Intent extras are read before setupRecycler because createGenreBar binds
        // viewModel.selectedGenre, which selectGenreByIndex sets here; observeViewState runs
        // before refreshData so the first result is not missed.
        readIntentExtras()
        binding.header.setOnBackButtonClick(this@TopCifrasActivity::onBackClicked)
        setupRecycler()
        registerConnectionListener()
        updateBanner(!subscriptionManager.isRegistered())
        observeViewState()
        refreshData()
    }

    override fun onDestroy() {
        // Unregistering the listener and clearing the handler stop callbacks from reaching views
        // after destruction.
        SubscriptionManager.removeListener(isRegisteredListener)
        destroyScope.cancel()
        scope.cancel()
        handler.removeCallbacksAndMessages(null)
        val b = binding
        b.mainRecycler.removeOnScrollListener(b.header.scrollListener)
        hideBanner()
        topCifrasAdapter.releaseBanner()
        super.onDestroy()
    }

    override fun onPause() {
        // The connection listener is attached only between onResume and onPause, so
        // onConnectionChanged fires only while the screen is in the foreground.
        ConnectionMonitor.getInstance().removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        ConnectionMonitor.getInstance().addListener(this)
        super.onResume()
    }
    // endregion

    // region Callback Handlers
    private fun onGenreClick(genre: Genre) = selectGenre(genre)

    private fun onCifraClick(cifra: LessonSong) = openCifra(cifra)

    private fun onBackClicked(v: View) = onBackPressed()
    // endregion

    // region Public and Private Methods
    private fun selectGenre(genre: Genre) {
        // The genre is stored before the refetch so the new request uses it.
        viewModel.setSelectedGenre(genre)
        refreshData()
    }

    private fun openCifra(cifra: LessonSong) {
        // Artist data and origin are optional; each is passed to the navigator only when present.
        CifraNavigator().apply {
            withSongName(cifra.name)
            withSongUrl(cifra.url)

            val artist = cifra.artist
            if (artist != null) {
                withArtistUrl(artist.url)
                withArtistName(artist.name)
            }
            val origin = this@TopCifrasActivity.cifraOrigin
            if (origin != null) withCifraOrigin(origin)
        }.start(this)
    }

    private fun registerConnectionListener() {
        isRegisteredListener = object : SubscriptionManager.SubscriptionListener {
            override fun onRegistrationChanged(registered: Boolean) {
                // runOnUiThread moves the view changes onto the main thread whatever thread the
                // callback arrives on.
                runOnUiThread { applyRegistrationChange(registered) }
            }
        }
        SubscriptionManager.addListener(isRegisteredListener)
    }

    private fun applyRegistrationChange(isRegistered: Boolean) {
        // Registered users lose both the banner row in the list and the bottom banner; otherwise
        // both are shown and the bottom ad is loaded with the view model's keywords.
        if (isRegistered) {
            topCifrasAdapter.stopBanner()
            binding.bannerView.hideAnimator().start()
            binding.bannerView.clearBanner()
            return
        }

        topCifrasAdapter.showBanner()
        binding.bannerView.showAnimator().start()
        binding.bannerView.loadAd(this, viewModel.getBannerKeywords())
    }

    fun refreshData() {
        // The list is emptied first, and the coroutine starts only in the callback that follows
        // that submit; after 140 ms it hides the offline and error rows.
        topCifrasAdapter.assembleListAndSubmit(emptyList()) {
            scope.launch {
                delay(140L)
                offlineView.root.visibility = View.GONE
                errorView.root.visibility = View.GONE
                // When pendingFetch is set, the loading row shows at once and the flag is cleared.
                // Otherwise showLoading is posted for 1000 ms later; if a result arrives at 600
                // ms, handleState removes the post and the row never appears.
                if (viewModel.pendingFetch) {
                    loadingView.root.visibility = View.VISIBLE
                    viewModel.pendingFetch = false
                } else handler.postDelayed(this@TopCifrasActivity::showLoading, 1000L) // shown only if loading takes over a second
                viewModel.getTopCifras()
            }
        }
    }

    private fun showLoading() {
        loadingView.root.visibility = View.VISIBLE
    }

    fun createGenreBar(): View {
        // Inflated with attachToRoot false so HeaderFooterAdapter, not this call, adds the view to
        // the recycler.
        val view = GenreBarBinding.inflate(layoutInflater, binding.mainRecycler, false)
        genreFilterBar.bind(view, viewModel.selectedGenre, this::onGenreClick)
        return view.root
    }

    fun setupRecycler() {
        topCifrasAdapter.apply {
            bannerPosition = viewModel.pageSize
            cifraClickListener = this@TopCifrasActivity::onCifraClick
            // For registered users the banner view is hidden. For everyone else it gets the ad
            // unit id from resources and loads an ad with the view model's keywords.
            bannerClickListener = banner@{ bannerView ->
                if (subscriptionManager.isRegistered()) {
                    bannerView.visibility = View.GONE
                    return@banner
                }
                bannerView.visibility = View.VISIBLE
                val adId = bannerView.context.resources.getString(R.string.admob_id_screens_bottom_300_250)
                bannerView.setAdMobAdUnit(adId)
                val keywords = viewModel.getBannerKeywords()
                bannerView.loadAd(this@TopCifrasActivity, keywords)
            }
        }
        // Header views are added in this order: genre bar, then loading, offline and error. Those
        // three bindings are lateinit and first assigned here, so refreshData and handleState must
        // not run before setupRecycler.
        hfAdapter = HeaderFooterAdapter(topCifrasAdapter).apply {
            addView(createGenreBar())
            loadingView = LoadingViewBinding.inflate(layoutInflater, binding.mainRecycler, false)
            addView(loadingView.root)
            offlineView = OfflineViewBinding.inflate(layoutInflater, binding.mainRecycler, false)
            addView(offlineView.root)
            errorView = ErrorViewBinding.inflate(layoutInflater, binding.mainRecycler, false)
            addView(errorView.root)
        }
        binding.mainRecycler.apply {
            adapter = hfAdapter
            setHasFixedSize(true)
            itemAnimator = ListItemAnimator()
            addOnScrollListener(binding.header.scrollListener)
        }
    }

    /**
     * onCreate passes the negation of isRegistered, so only users who are not registered get the
     * bottom banner loaded.
     */
    fun updateBanner(shouldShowBanner: Boolean) {
        if (shouldShowBanner) showBanner()
        else hideBanner()
    }

    private fun hideBanner() {
        binding.bannerView.clearBanner()
    }

    private fun showBanner() {
        binding.bannerView.loadAd(this, viewModel.getBannerKeywords())
    }
    // endregion

    // region Helper Methods
    private fun readIntentExtras() {
        val extras = intent.extras
        // Falls back to -1 when there are no extras or the key is absent, and that value is passed
        // to selectGenreByIndex unchanged.
        val selectedGenrePosition = extras?.getInt("selectedGenrePositionParam", -1) ?: -1
        viewModel.selectGenreByIndex(selectedGenrePosition)

        val potentialCifraOrigin = extras?.getSerializable("cifraOrigin")
        // Any extra that is not a CifraOrigin leaves cifraOrigin null.
        if (potentialCifraOrigin !== null && potentialCifraOrigin is CifraOrigin) cifraOrigin = potentialCifraOrigin
    }

    private fun observeViewState() {
        viewModel.topCifras.observe(this) {
            handleState(it)
        }
    }

    private fun handleState(state: ApiResult<List<LessonSong>>) {
        when (state) {
            is ApiResult.Success -> {
                topCifrasAdapter.assembleListAndSubmit(state.data) {
                    loadingView.root.visibility = View.GONE
                    // Removing the handler posts inside the submit callback keeps a pending
                    // showLoading from showing the loading row again after the data appears.
                    handler.removeCallbacksAndMessages(null)
                }
            }

            // Idle is shown as the offline row, and any pending loading post is dropped first.
            ApiResult.Idle -> {
                handler.removeCallbacksAndMessages(null)
                offlineView.root.visibility = View.VISIBLE
                loadingView.root.visibility = View.GONE
            }

            is ApiResult.Error -> {
                handler.removeCallbacksAndMessages(null)
                errorView.root.visibility = View.VISIBLE
                loadingView.root.visibility = View.GONE
            }

            ApiResult.Loading -> {
                // Loading needs no handling here because refreshData already manages the loading
                // row.
                return
            }
        }
    }
    // endregion
}
