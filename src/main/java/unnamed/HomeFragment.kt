/*
 * Runs the home screen: a RecyclerView whose adapter is wrapped in a HeaderFooterAdapter that adds
 * a genre bar plus loading, offline and error views, all driven by the view model's home LiveData.
 * refreshData first clears the list. After a short delay on a background dispatcher, it switches
 * to schedulerSource to reset the status views and ask the view model to load. handleHomeState
 * then shows the content or the error or offline view. Error-view taps, reconnection while an
 * error shows and subscription registration changes all lead back to refreshData. The adapter
 * calls the ScreenEvents methods here through its listener to open other screens, and the file
 * also runs the Black Friday banner and email sign-up flow.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.BaseActivity
import com.fennenex.cifraclub.activities.YouTubeVideoActivity
import com.fennenex.cifraclub.home.ui.components.genreBar.GenreFilterBarViewHolder
import com.fennenex.cifraclub.home.ui.components.header.HomeHeaderView
import com.fennenex.cifraclub.home.ui.mainHome.HomeViewModel
import com.fennenex.cifraclub.services.ConnectionMonitor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment :
    HiltFragment(),
    ConnectionMonitor.ConnectionListener,
    ScreenEvents {

    companion object {
        fun newInstance() = HomeFragment()
    }

    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Assigned in onViewCreated, so every navigation method below depends on that having run
     * first.
     */
    private lateinit var requiredActivity: FragmentActivity
    private lateinit var binding: HomeBinding
    private lateinit var hfAdapter: HeaderFooterAdapter
    @Inject
    lateinit var genreFilterBar: GenreFilterBarViewHolder
    /**
     * Because of the SupervisorJob, one failing refresh coroutine does not cancel the others;
     * onDestroyView cancels only the children, so the scope stays usable if the view is recreated.
     */
    private val scope = CoroutineScope(SupervisorJob() + DispatcherProvider.tertiaryDispatcher)
    /**
     * Holds the delayed "show loading" post from refreshData; every home-state outcome clears it
     * so the spinner cannot appear after a result.
     */
    private val handler = Handler(Looper.getMainLooper())
    @Inject
    lateinit var homeAdapter: HomeAdapter
    private lateinit var loadingView: LoadingViewBinding
    private lateinit var offlineView: OfflineViewBinding
    private lateinit var errorView: ErrorView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * The connection listener is attached only between onResume and onPause, so
     * onConnectionChanged is never delivered while the fragment is paused.
     */
    override fun onPause() {
        ConnectionMonitor.getInstance().removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        ConnectionMonitor.getInstance().addListener(this)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requiredActivity = requireActivity()
        binding.header.setListener(object: HomeHeaderView.ClickListener {
            override fun onClick() {
                val sheet = PageStackBottomSheet.newInstance(childFragmentManager)
                val page = AccountSheetPage(requiredActivity).apply {
                    setListener(object : AccountSheetPage.Listener {
                        override fun onLogout() {
                            // Logout clears the session, closes the sheet, stops syncing and shuts
                            // down the URL helper's executor.
                            AppConfig.getSession().clear()
                            sheet.dismiss()
                            SyncManager.getInstance().stop()
                            CifraUrlHelper.shutdownExecutor()
                        }

                        override fun onClose() {
                            sheet.dismiss()
                        }

                        override fun onLogin() {
                            sheet.dismiss()
                            (this@HomeFragment.activity as BaseActivity?)?.initAds()
                        }
                    })
                }
                page.setBottomSheetData(requiredActivity)
                sheet.showPage(page)
            }
        })

        // Order matters: setupRecyclerView assigns the lateinit loading, offline and error views
        // that refreshData and handleHomeState touch, so it must run before either.
        observeViewModel()
        setupRecyclerView()
        refreshData()
        observeHomeState()
        SubscriptionManager.addListener(networkListener)
    }

    override fun onDestroyView() {
        SubscriptionManager.removeListener(networkListener)
        // Cancels pending refresh coroutines and the delayed spinner post so neither touches the
        // views of a destroyed binding.
        scope.coroutineContext.cancelChildren()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun observeViewModel() {
        homeViewModel.blackFridayLiveData.observe(viewLifecycleOwner) { state ->
            if (state.isVisible) {
                updateBlackFridayBanner(state.phase)
            } else {
                binding.blackFridayBanner.visibility = View.GONE
            }
        }
    }

    private fun setupRecyclerView() {
        // Column counts come from the view model before the adapter is attached to the list.
        homeAdapter.primaryColumns = homeViewModel.maxVisibleCount
        homeAdapter.secondaryColumns = homeViewModel.defaultVisibleCountValue
        homeAdapter.listener = this
        // Header views appear in the order they are added: genre bar, loading, offline, then
        // error.
        hfAdapter = HeaderFooterAdapter(homeAdapter).apply {
            addView(createGenreBarView())
            loadingView = LoadingViewBinding.inflate(layoutInflater, binding.mainRecycler, false)
            addView(loadingView.root)
            offlineView = OfflineViewBinding.inflate(layoutInflater, binding.mainRecycler, false)
            addView(offlineView.root)
            errorView = ErrorView(binding.mainRecycler.context).apply {
                setOnMessageClick {
                    // Taps on the error message retry only while the view model reports the error
                    // as visible.
                    if (homeViewModel.isErrorVisible) {
                        refreshData()
                    }
                }
            }
            addView(errorView)
        }

        binding.mainRecycler.apply {
            adapter = hfAdapter
            setHasFixedSize(true)
            itemAnimator = HomeItemAnimator()
            addOnScrollListener(binding.header.scrollListener)
        }
    }

    private fun createGenreBarView(): View {
        val genreBinding = GenreFilterBarBinding.inflate(layoutInflater, binding.mainRecycler, false)
        genreFilterBar.bind(
            binding = genreBinding,
            currentGenre = homeViewModel.selectedGenre,
            onGenreChanged = { selectGenre(it) }
        )
        // Ties the genre bar to the view lifecycle so it follows each view's creation and
        // destruction.
        viewLifecycleOwner.lifecycle.addObserver(genreFilterBar)
        return genreBinding.root
    }

    private fun observeHomeState() {
        homeViewModel.homeLiveData.observe(viewLifecycleOwner) { result ->
            handleHomeState(result)
        }
    }

    private fun handleHomeState(result: ApiResult<HomeData>) {
        when (result) {
            is ApiResult.Success -> {
                // Runs after the list is submitted: hides every status view and cancels the
                // pending spinner post. A response that arrives before the one-second post fires
                // therefore never shows the spinner.
                homeAdapter.assembleListAndSubmit(result.data) {
                    handler.removeCallbacksAndMessages(null)
                    offlineView.root.visibility = View.GONE
                    errorView.setVisibility(false)
                    loadingView.root.visibility = View.GONE
                }
            }
            is ApiResult.Error -> {
                // Shows the error view; the offline view keeps whatever state it already had.
                handler.removeCallbacksAndMessages(null)
                errorView.setVisibility(true)
                loadingView.root.visibility = View.GONE
            }
            // Idle is treated as offline: the offline view is shown and loading is hidden.
            ApiResult.Idle -> {
                handler.removeCallbacksAndMessages(null)
                offlineView.root.visibility = View.VISIBLE
                loadingView.root.visibility = View.GONE
            }

            // Nothing happens for Loading, because refreshData already handles the spinner.
            ApiResult.Loading -> {}
        }
    }

    private fun selectGenre(genre: GenreItem) {
        homeViewModel.selectGenre(genre)
        refreshData()
    }

    private fun refreshData() {
        // Submitting null clears the list; the callback runs only once that submit finishes.
        homeAdapter.assembleListAndSubmit(null) {
            scope.launch(DispatcherProvider.tertiaryDispatcher) {
                // Waits 140 ms after the clear before it resets the views on schedulerSource.
                delay(140)
                withContext(DispatcherProvider.schedulerSource) {
                    offlineView.root.visibility = View.GONE
                    errorView.setVisibility(false)

                    // When the view model's header flag is set, the spinner shows at once and the
                    // flag is cleared, so later refreshes use the delayed path. Example: a
                    // response at 600 ms cancels the post and no spinner shows; a response at 1.5
                    // s leaves the spinner visible from 1 s until then.
                    if (homeViewModel.isHeaderVisible) {
                        loadingView.root.visibility = View.VISIBLE
                        homeViewModel.isHeaderVisible = false
                    } else {
                        // Loading view appears only after a one second delay
                        handler.postDelayed({ loadingView.root.visibility = View.VISIBLE }, 1_000)
                    }

                    homeViewModel.loadHomeData()
                }
            }
        }
    }

    /**
     * A property initializer, so it exists from construction, before onViewCreated registers it.
     */
    private val networkListener = object : SubscriptionManager.SubscriptionListener {
        override fun onRegistrationChanged(registered: Boolean) {
            // This callback may arrive off the main thread, so the banner change is posted to the
            // UI thread. A registered user always has the banner hidden.
            refreshData()
            activity?.runOnUiThread {
                if (registered) binding.blackFridayBanner.visibility = View.GONE
            }
        }
    }

    override fun handleAction(data: VideoLesson) {
        // An empty YouTube id does nothing.
        if (data.youtubeId.isNotEmpty()) {
            // With a song attached, the song screen opens with autoplay and its video; without
            // one, only the video player opens with the id in the "videoId" extra.
            if (data.song != null) {
                val navigator = CifraNavigator().apply {
                    data.song.also { song ->
                        withSongName(song.name)
                        withSongUrl(song.url)
                        // Artist URL and name are set only when the song has an artist.
                        song.artist?.let {
                            withArtistUrl(it.url)
                            withArtistName(it.name)
                        }
                    }
                    withUrl(data.url)
                    withVideoId(data.youtubeId)
                    withAutoplay(true)
                    withBypassDebounce(true)
                    withUrlApi(data.urlApi)
                    withCifraOrigin(ListSource.HOME_VIDEO_LESSON)
                }
                navigator.start(requiredActivity)
            } else {
                val intent = Intent(requiredActivity, YouTubeVideoActivity::class.java).apply {
                    putExtra("videoId", data.youtubeId)
                }
                startActivity(intent)
            }
        }
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // A reconnect reloads only when the error view is up, so a healthy screen is not
        // refreshed.
        if (isConnected && homeViewModel.isErrorVisible) {
            refreshData()
        }
    }

    private fun updateBlackFridayBanner(phase: BlackFridayPhase) {
        binding.blackFridayBanner.setContent {
            BlackFridayBanner(phase) {
                // PHASE3 taps show an interstitial; taps in any other phase open the email sign-up
                // dialog.
                if (phase == BlackFridayPhase.PHASE3) {
                    BannerInterstitial(
                        requireContext(),
                        null,
                        BannerInterstitial.Type.BANNER_INTERSTITIAL,
                        object : FirebaseValueHolder {
                            override val firebaseValue: String
                                get() = "black_friday_banner"
                        }
                    ).show()
                } else {
                    val emailDialog = EmailSubscribeDialog { email ->
                        signUpForBlackFriday(email)
                    }
                    emailDialog.show(parentFragmentManager, "black_friday_dialog")
                }
            }
        }
    }

    private fun signUpForBlackFriday(email: String) {
        // Launched in viewModelScope so the request finishes even if the fragment detaches first.
        homeViewModel.viewModelScope.launch {
            val result = homeViewModel.registerPromotionalEmail(email)
            withContext(DispatcherProvider.schedulerSource) {
                // If the fragment is no longer added, a successful result still records the
                // dismissal, but no dialog or view is touched.
                if (!isAdded) {
                    if (result is ApiResult.Success) homeViewModel.setBlackFridayDismissed(true)
                    return@withContext
                }
                if (result is ApiResult.Success) {
                    val successDialog = BlackFridaySuccessDialog()
                    successDialog.show(parentFragmentManager, "success_dialog")
                    homeViewModel.setBlackFridayDismissed(true)
                    binding.blackFridayBanner.visibility = View.GONE
                } else if (result is ApiResult.Idle) {
                    Toast.makeText(
                        context,
                        getString(R.string.offline_description),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.server_error_description),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun handleClick(data: ArtistInfo) {
        // Opens the artist screen, tagged as coming from the home top-artists list.
        val artistIntentBuilder = ArtistIntentBuilder()
        artistIntentBuilder.withArtistUrl(data.url)
        artistIntentBuilder.withArtistName(data.name)
        artistIntentBuilder.withCifraOrigin(ListSource.HOME_TOP_ARTISTS)
        artistIntentBuilder.start(requiredActivity)
    }

    override fun handleState(data: LessonSong) {
        val navigator = CifraNavigator().apply {
            withSongName(data.name)
            withSongUrl(data.url)
            // Artist details are set only when the song has an artist.
            data?.artist?.let { artist ->
                withArtistUrl(artist.url)
                withArtistName(artist.name)
            }
            withCifraOrigin(ListSource.HOME_TOP_CIFRAS)
        }
        navigator.start(requiredActivity)
    }

    override fun onRefresh() {
        val topCifrasIntentBuilder = TopCifrasIntentBuilder()
        // Passes the selected genre index so the full list opens on the same genre as the home
        // screen.
        topCifrasIntentBuilder.withGenreIndex(homeViewModel.selectedGenreIndex)
        topCifrasIntentBuilder.withCifraOrigin(ListSource.TOP_CIFRAS_INTERNAL)
        topCifrasIntentBuilder.start(requiredActivity)
    }

    override fun onClear() {
        val topArtistsIntentBuilder = TopArtistsIntentBuilder()
        // Same as onRefresh, but opens the top-artists list for the selected genre.
        topArtistsIntentBuilder.withGenreIndex(homeViewModel.selectedGenreIndex)
        topArtistsIntentBuilder.withCifraOrigin(ListSource.TOP_ARTIST_INTERNAL)
        topArtistsIntentBuilder.start(requiredActivity)
    }

    override fun handleError(data: Highlight) {
        var url = data.url
        try {
            val uri = Uri.parse(url)
            if (uri.authority == null && uri.scheme == null) {
                url = uri.buildUpon()
                    .scheme("https")
                    .authority("m.chords.example")
                    .build().toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val router = DeepLinkRouter()
        // The router receives the possibly rewritten URL, tagged with the home highlights origin.
        router.handleUrl(url, requiredActivity, ListSource.HOME_HIGHLIGHTS)
    }
}
