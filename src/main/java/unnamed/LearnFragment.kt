/*
 * Shows a filterable list of video lessons and plays a chosen lesson either in an embedded player
 * or by opening a song screen. Lesson and single-video results arrive from LearnViewModel as
 * Result states observed in setupListeners, and each state switches between the loading view, the
 * message view and the adapter's list. A tap on a lesson goes through openLessonInPlayer, then
 * openVideoAsync and openVideo, which shows and starts the player and plays the id once its
 * Deferred completes. Jobs run in a fragment-owned IO scope whose children are cancelled when the
 * player is closed or fails, and the whole scope is cancelled in onDestroy. On phones, sensor
 * rotation is allowed while the fragment is shown, and portrait is forced again when it is
 * destroyed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.learn.ui.LearnViewModel
import com.fennenex.cifraclub.learn.ui.components.LearnHeader
import com.fennenex.cifraclub.learn.ui.components.VideoPlayer
import com.fennenex.cifraclub.services.ConnectionMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When videoDns is given, the fragment requests that single video from the view model as soon as
 * the view exists.
 */
class LearnFragment(
    private val videoDns: String? = null
) : BaseFragment(), ConnectionMonitor.ConnectionListener {

    private lateinit var binding: LearnBinding
    private lateinit var requiredContext: Context
    private lateinit var requiredActivity: Activity
    /**
     * Built on its own Job rather than the view lifecycle, so it lives until onDestroy cancels it;
     * coroutines launched here switch to Dispatchers.Main before touching views.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val viewModel: LearnViewModel by viewModels()
    private lateinit var videoLessonsAdapter: VideoLessonAdapter

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LearnBinding.inflate(inflater)
        Logger3.getInstance().log("${getString(R.string.crashlytics_access_log)} ${LearnFragment::class.java.name}")
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Cached here because onDestroy, onConfigurationChanged and the click handlers read them
        // directly; they are only set from this point on.
        requiredContext = requireContext()
        requiredActivity = requireActivity()
        if (!DeviceUtils.isTablet(requiredContext)) {
            // Phones may rotate while this screen is shown; onDestroy puts them back to portrait,
            // and entering landscape also makes the player fullscreen.
            requiredActivity.requestedOrientation = SCREEN_ORIENTATION_SENSOR
        }
        binding.messageView.setOnClickListener { reloadLessons() }
        // The result comes back through videoResults and is opened by observeVideoState.
        videoDns?.let { loadVideoByDns(it) }
        // The adapter must exist before reloadLessons runs, since reloadLessons calls submitList
        // on videoLessonsAdapter.
        setupRecyclerView()
        setupListeners()
        reloadLessons()
    }

    override fun onPause() {
        binding.videoPlayer.pausePlayer()
        // Connection events are only handled while the fragment is resumed, matching the
        // addListener in onResume.
        ConnectionMonitor.getInstance().removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        ConnectionMonitor.getInstance().addListener(this)
        super.onResume()
    }

    override fun onDestroy() {
        // Cancels the scope permanently; unlike cancelChildren elsewhere, any later launch on this
        // scope will not run.
        scope.cancel()
        if (!DeviceUtils.isTablet(requiredContext)) {
            activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only entering landscape is handled here; turning back to portrait does not leave
        // fullscreen, which onBackPressed does instead.
        if (newConfig.orientation == ORIENTATION_LANDSCAPE && !DeviceUtils.isTablet(requiredContext)) {
            binding.videoPlayer.setPlayerFullscreen(true)
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Attempts to close the video player.
     *
     * If the media player is visible, hides the UI with an animation,
     * optionally exits fullscreen mode, releases the player resources,
     * and removes related fragments.
     *
     * @return `true` if there is no media player active, allowing back navigation;
     * `false` if the player is visible and handles this event.
     */
    fun onBackPressed(): Boolean {
        val player = binding.videoPlayer

        if (player.isContainerVisible) {
            if (player.isFullscreen) {
                player.setPlayerFullscreen(false)
            }

            player.hideAnimated {
                player.releasePlayer()
                player.removeFragment()
                // Cancelling the scope's children drops any pending await in openVideo, so playVideo is
                // not called on a player that was just released.
                scope.coroutineContext.cancelChildren()
            }

            // Returns at once, while the release and fragment removal run later in the animation
            // callback.
            return false
        }

        return true
    }

    override fun onConnectionChanged(connected: Boolean) {
        // Reloads on reconnect only while lessonsLoading is false; after any successful lesson
        // result sets it to true, reconnecting no longer reloads.
        if (connected && !viewModel.lessonsLoading) {
            reloadLessons()
        }
    }

    private fun loadVideoByDns(videoLessonDns: String) {
        viewModel.loadVideoFromDns(videoLessonDns)
    }

    private fun setupRecyclerView() {

        videoLessonsAdapter = VideoLessonAdapter(requiredContext) { video ->
            openLessonInPlayer(video)
        }

        with(binding.recyclerView) {
            adapter = videoLessonsAdapter
            setHasFixedSize(true)
            // Tablets get a four-column grid with the adapter's spacing decoration; phones get one
            // column, which acts as a plain vertical list.
            val columns = if (DeviceUtils.isTablet(requiredContext)) 4 else 1
            layoutManager = GridLayoutManager(requiredContext, columns, GridLayoutManager.VERTICAL,
                false
            )

            if (DeviceUtils.isTablet(requiredContext))
                addItemDecoration(videoLessonsAdapter.itemDecoration)

            itemAnimator = LessonItemAnimator()
            // The header reacts to list scrolling through its own listener.
            addOnScrollListener(binding.learnHeader.scrollListener)
        }
    }

    private fun openLessonInPlayer(video: VideoLesson) {

        val song = video.song
        // Lessons without a song play inline; lessons with a song open the song screen with
        // autoplay, and the artist fields are passed only when an artist is present.
        if (song == null) {
            openVideoAsync(video)

        } else {

            val navigator = CifraNavigator().apply {

                setSongTitle(song.title)
                setSongId(song.id)

                song.artist?.let {
                    setArtistUrl(it.url)
                    setArtistName(it.name)
                }

                setUrl(video.url)
                setYoutubeId(video.youtubeId)
                setAutoplay(true)
                setOrigin(CifraOrigin.LEARN)
            }

            navigator.open(requiredActivity)
        }
    }

    private fun reloadLessons() {
        // Runs when the view model reports loading or when no lesson result has succeeded yet; for
        // example, with lessonsLoading true and loading false, the call does nothing.
        if (viewModel.loading || !viewModel.lessonsLoading) {
            viewModel.loadVideoLessons()
            // The list is cleared first, and the spinner is shown only after the adapter commits
            // the empty list, so old items do not remain under the loading view.
            videoLessonsAdapter.submitList(emptyList()) {
                showLoadingState()
            }
        }
    }

    private fun openVideo(videoId: Deferred<String>) {

        val connectionMonitor = ConnectionMonitor.getInstance()

        // Checked before anything is shown, so a tap while offline leaves the player hidden and
        // only shows a toast.
        if (!connectionMonitor.isInternetAvailable(requiredContext)) {
            Toast.makeText(
                requiredContext,
                requiredContext.getString(R.string.offline_status),
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        with(binding.videoPlayer) {
            showAnimated {
                initPlayer {

                    // Phones already in landscape open straight into fullscreen, matching what
                    // onConfigurationChanged does on rotation.
                    if (DeviceUtils.isLandscape(context) && !DeviceUtils.isTablet(context)) {
                        setPlayerFullscreen(true)
                    }

                    setLoadingView(true)

                    // The loading view stays on until the id arrives; hiding it and calling
                    // playVideo then run on the main thread because they touch views.
                    scope.launch {
                        val id = videoId.await()

                        withContext(Dispatchers.Main) {
                            setLoadingView(false)
                            playVideo(id)
                        }
                    }
                }
            }
        }
    }

    private fun openVideoAsync(video: VideoLesson) {
        scope.launch {
            // openVideo takes a Deferred, so the already known youtubeId is wrapped in one that
            // completes right away.
            val videoId = async {
                return@async video.youtubeId
            }
            withContext(Dispatchers.Main) {
                openVideo(videoId)
            }
        }
    }

    private fun setupListeners() {

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and the
        // latest state is delivered again when the view is recreated.
        viewModel.lessonsResults.observe(viewLifecycleOwner) { state ->
            observeLessonsState(state)
        }

        viewModel.videoResults.observe(viewLifecycleOwner) { state ->
            observeVideoState(state)
        }

        with(binding.learnHeader) {

            setFiltersListener(object : LearnHeader.FiltersListener {

                override fun onFiltersChanged(filters: Map<String, String>) {

                    // Filters are stored in the view model before reloadLessons, so the reload
                    // uses them.
                    viewModel.updateFilters(filters)

                    reloadLessons()
                }

            })
        }

        with(binding.videoPlayer) {
            setListener(object : VideoPlayer.ErrorListener {

                override fun onError(e: Exception) {

                    Logger3.getInstance().logError(e)

                    // Here the fragment is removed before the hide animation; cancelChildren after
                    // hiding stops a pending await in openVideo.
                    removeFragment()

                    hideAnimated {
                        scope.coroutineContext.cancelChildren()
                    }

                    Toast.makeText(
                        requiredContext,
                        requiredContext.getString(R.string.ytErrorError),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            })
        }
    }

    private fun observeLessonsState(state: Result<VideoLessonsDomain>) {

        when (state) {

            Result.Loading -> {
                // nothing to show while loading
            }

            is Result.Success -> {

                // Filters are rebound on every success so the header shows the options that came
                // back with the lessons.
                binding.learnHeader.bindFilters(state.data.filters)

                val lessons = state.data.lessons
                val isNotEmpty = lessons.isNotEmpty()

                if (isNotEmpty) {
                    videoLessonsAdapter.submitList(lessons) {
                        hideLoadingState()
                    }
                } else {
                    // With clickable false, a tap on this message does not trigger reloadLessons.
                    showMessage(R.string.no_results_with_filter, clickable = false)
                }

                // Set on every success, empty or not; reloadLessons and onConnectionChanged read
                // this flag.
                viewModel.setLessonsLoading(true)
            }

            is Result.Error -> showMessage(R.string.api_error_message, clickable = true)

            Result.Idle -> {
                // Idle is treated as offline, and the message can be tapped to retry.
                showMessage(R.string.offline_message, clickable = true)
            }

        }
    }

    private fun observeVideoState(state: Result<VideoLesson>) {

        when (state) {

            Result.Loading -> {
                // nothing to show while loading
            }

            is Result.Success -> openVideoAsync(state.data)

            is Result.Error -> showMessage(R.string.api_error_message, clickable = true)

            Result.Idle -> {
                showMessage(R.string.offline_message, clickable = true)
            }

        }
    }

    /**
     * The clickable flag decides whether the click listener set in onViewCreated can call
     * reloadLessons; the Error and Idle states pass true.
     */
    private fun showMessage(
        @StringRes res: Int,
        clickable: Boolean
    ) {
        with(binding.loadingView) {
            setVisibility(false)
        }

        with(binding.messageView) {
            text = context.getString(res)
            visibility = View.VISIBLE
            isClickable = clickable
        }
    }

    /**
     * Both loading helpers hide the message view and differ only in the loader's visibility.
     */
    private fun showLoadingState() {
        with(binding.loadingView) {
            setVisibility(true)
        }

        with(binding.messageView) {
            visibility = View.GONE
        }
    }

    private fun hideLoadingState() {
        with(binding.loadingView) {
            setVisibility(false)
        }

        with(binding.messageView) {
            visibility = View.GONE
        }
    }

}
