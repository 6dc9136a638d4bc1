/*
 * Hosts a PlayerWebView inside an inflated overlay with a seek bar, time labels, playback buttons,
 * a fullscreen button and an error view, and turns player callbacks into on-screen state.
 * Construction reads the XML attributes, inflates and binds the layout, wires gestures and
 * listeners, and builds the web view. loadVideo checks name resolution on a coroutine, then asks
 * the web view to load the id. The web view reports back through the VideoPlayer2 callbacks, which
 * drive the `state` property, the play icon, the seek bar and the time texts. The `state` setter
 * is the shared hub: it notifies the weak listener, toggles the error view and arms a loading
 * timeout, and release() cancels every coroutine it starts.
 */
package com.fennenex.youtubewebview.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fennenex.youtubewebview.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.net.InetAddress
import unnamed.DispatcherProvider
import unnamed.ExceptionListener
import unnamed.HttpErrorType
import unnamed.PlayerJsInterface
import unnamed.PlayerWebView
import unnamed.VideoOverlayState
import unnamed.VideoPlayer2
import unnamed.VideoPlayerState
import unnamed.YouTubeViewListener
import unnamed.setVisible

/**
 * Expects the youtube_webview layout to contain every id that bindViewsTo looks up. A missing id
 * throws during construction.
 */
class YouTubeWebView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), VideoPlayer2,
    ExceptionListener, CoroutineScope {

    private val job = Job()
    /**
     * All launches are children of `job`, so cancelling it in release() also stops the loading
     * timeout and any pending connectivity check.
     */
    override val coroutineContext = job + DispatcherProvider.schedulerSource

    /**
     * These are accessibility formats for the two time labels. formatTime fills each one with the
     * spoken hours, minutes and seconds text.
     */
    private val songTimeFormat = context.resources.getString(R.string.ac_song_time)
    private val remainingTimeFormat = context.resources.getString(R.string.ac_remaining_time)

    override val currentVideoId: String?
        get() = videoId
    /**
     * Set only by loadVideo. It is read by stop() through currentVideoId, by loadThumbnail and by
     * the error-view retry.
     */
    var videoId: String? = null
        private set

    private var webView: PlayerWebView? = null

    private var isPlaying = false
    /**
     * Stays null until setControlsVisible first runs. resetPlayback hides the controls only when
     * this is exactly true.
     */
    var areVideoControlsVisible: Boolean? = null
        private set
    /**
     * Becomes true in onVideoReady, which runs on the IDLE player state. Until then, taps are
     * ignored and refreshLayoutForSize does nothing.
     */
    private var isReady = false
    /**
     * When false, the web view is built with a fixed size and refreshLayoutForSize skips the
     * bottom offset.
     */
    private var resizable = true
    private var fullscreenEnabled = true
    private var keepsControls = true
    /**
     * Width divided by height, parsed from a "w:h" attribute. When null, onMeasure passes the
     * parent's specs through unchanged.
     */
    private var aspectRatio: Double? = null
    /**
     * Holds the last seek bar progress during a drag. onStopTrackingTouch consumes it and then
     * resets it to null.
     */
    private var seekTarget: Int? = null
    /**
     * Cleared while the user drags the thumb, so that onCurrentTime does not overwrite the thumb
     * or the time texts.
     */
    private var seekEnabled: Boolean = true
    private var fullscreen: Boolean = false
    private var orientation: Int = 0
    var onException: ExceptionListener? = null
    /**
     * The listener is held weakly, so this view does not keep it alive. Every call goes through
     * get() and is skipped once the listener is collected or cleared.
     */
    private var listener: WeakReference<YouTubeViewListener>? = null

    private lateinit var container: FrameLayout
    private lateinit var playerButtonsContainer: View
    private lateinit var blurredBackground: ImageView
    private lateinit var videoButtons: View
    private lateinit var seekbaLayout: View
    private lateinit var title: TextView
    private lateinit var errorView: FrameLayout
    private lateinit var seekBar: SeekBar
    private lateinit var currentTimeText: TextView
    private lateinit var remainingTimeText: TextView
    private lateinit var backButton: ImageView
    private lateinit var playButton: ImageView
    private lateinit var nextButton: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var fullscreenButton: ImageView

    /**
     * In seconds. It stays -1 until onVideoData() sets it.
     */
    var duration: Long = -1

    var state = VideoOverlayState.INVISIBLE
        set(value) {
            // Assigning the current value does nothing, so listeners never receive a repeated
            // transition.
            if (field != value) {
                val lastState = field
                field = value

                // The listener sees the old state and the new one, after the field has already
                // changed.
                listener?.get()?.onStateChanged(lastState, field)

                errorView.setVisible(state == VideoOverlayState.ERROR)

                when (state) {
                    VideoOverlayState.ERROR -> pauseWebView()
                    // Entering LOADING starts a 10000 ms timer. If the state is still LOADING when
                    // it fires, onError sets ERROR, which pauses the web view and shows the error
                    // view.
                    VideoOverlayState.LOADING -> launch {
                        delay(10000)
                        if (state == VideoOverlayState.LOADING) {
                            onError(HttpErrorType.CONNECTION_ERROR)
                        }
                    }
                    else -> {}
                }
            }
        }

    private val hideControlsTask = Runnable { setControlsVisible(false) }
    /**
     * The no-argument Handler binds to the constructing thread's looper, so the view has to be
     * built on a looper thread.
     */
    private val handler = Handler()

    private var aspectBasis = AspectBasis.WIDTH
    /**
     * Copied from loadVideo's autoPlay. It is checked when the player reports CUED.
     */
    private var playWhenCued = true

    /**
     * Proxies the title TextView, so it works only after init() has bound the views.
     */
    var videoName: CharSequence
        get() = title.text
        set(value) {
            title.text = value
        }

    init {
        // Attributes are read first so that reloadWebView, called inside init(), already sees the
        // XML value of `resizable`.
        readAttributes(context, attrs)
        init()
    }
    protected fun cancelHide() {
        // Drops pending handler callbacks and messages tokened with hideControlsTask. Every
        // setControlsVisible call starts with this.
        handler.removeCallbacksAndMessages(hideControlsTask)
    }

    protected fun updatePlayIcon() {
        if (isPlaying) playButton.setImageResource(R.drawable.ic_pause)
        else playButton.setImageResource(R.drawable.ic_play)
    }

    /**
     * Setting INVISIBLE also makes refreshControlsForState a no-op until a later load changes the
     * state.
     */
    fun resetPlayback() {
        state = VideoOverlayState.INVISIBLE
        if (areVideoControlsVisible == true) {
            setControlsVisible(false)
        }
        webView?.pause()
    }

    /**
     * Clears the old web view, then builds a new one that reports to this view and exposes a
     * PlayerJsInterface under the name "JSInterface". The new instance is not placed in
     * `container` until moveWebViewToContainer runs.
     */
    fun reloadWebView() {
        webView?.apply {
            removeAllViews()
            clear()
        }

        webView = PlayerWebView(context, this).apply {
            setFixedSize(!resizable)
            registerJsInterface(PlayerJsInterface(this@YouTubeWebView), "JSInterface")
        }
    }

    /**
     * Index 1 requires `container` to already hold at least one child, and stacks the web view
     * directly above the first child. Removing it first keeps addView from failing when it already
     * sits in `container`. The position is then reset to the origin and relaid out.
     */
    fun moveWebViewToContainer() {
        webView?.let {
            container.removeView(webView)
            container.addView(
                webView, 1,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            it.x = 0f
            it.y = 0f
            it.invalidate()
            it.requestLayout()
        }
    }

// BindViews
    private fun bindViewsTo(view: View) {
        // Each lookup uses !!, so a layout without the id fails here with a NullPointerException.
        container = view.findViewById<FrameLayout>(R.id.container)!!
        playerButtonsContainer = view.findViewById<View>(R.id.landscape_control_btns)!!
        blurredBackground = view.findViewById<ImageView>(R.id.background_blur)!!
        videoButtons = view.findViewById<View>(R.id.video_buttons)!!
        seekbaLayout = view.findViewById<View>(R.id.seekbar_layout)!!
        title = view.findViewById<TextView>(R.id.title_dash_artist_text)!!
        errorView = view.findViewById<FrameLayout>(R.id.error_view)!!
        seekBar = view.findViewById<SeekBar>(R.id.youtube_player_seekbar)!!
        currentTimeText = view.findViewById<TextView>(R.id.current_time_youtube_view)!!
        remainingTimeText = view.findViewById<TextView>(R.id.remaining_time_youtube_view)!!
        backButton = view.findViewById<ImageView>(R.id.back_btn)!!
        playButton = view.findViewById<ImageView>(R.id.play_icon)!!
        nextButton = view.findViewById<ImageView>(R.id.next_btn)!!
        closeButton = view.findViewById<ImageView>(R.id.video_button_exit)!!
        fullscreenButton = view.findViewById<ImageView>(R.id.fullscreen_button)!!
    }

    /**
     * Example: 2 hours becomes the plural text for 2, followed by the localized "and" with spaces
     * around it. Zero yields "", so the spoken time omits the hours.
     */
    private fun formatHours(hours: Int) = when {
        hours > 0 -> context.resources
            .getQuantityString(R.plurals.hours, hours, hours) + " " + context.resources.getString(R.string.ac_and) + " "
        else -> ""
    }

    private fun formatMinutes(minutes: Int) = when {
        minutes > 0 -> context.resources
            .getQuantityString(R.plurals.minutes, minutes, minutes) + " " + context.resources.getString(R.string.ac_and) + " "
        else -> ""
    }

    /**
     * Unlike hours and minutes, the seconds part is always present, even for 0.
     */
    private fun formatSeconds(seconds: Int) = context.resources.getQuantityString(R.plurals.segundos, seconds, seconds)

    /**
     * Example: 3725 splits into 1 h, 2 min and 5 s, giving "1:02:05", or "-1:02:05" for the
     * remaining time; 125 gives "2:05". A zero or negative input keeps every part at 0 and gives
     * "0:00". As a side effect, it rewrites the matching label's contentDescription.
     */
    protected fun formatTime(seconds: Int, isRemainingTime: Boolean): String {
        var timeString: String
        var hours = 0
        var minutes = 0
        var secondsLeft = 0
        var ajHour = false
        var ajMin = false
        if (seconds > 0) {
            hours = seconds / 3600
            minutes = seconds % 3600 / 60
            secondsLeft = seconds % 60
            ajHour = hours >= 10
            ajMin = hours >= 10
        }
        if (isRemainingTime) {
            remainingTimeText.contentDescription =
                    String.format(remainingTimeFormat, formatHours(hours) + formatMinutes(minutes) + formatSeconds(secondsLeft))
        } else {
            currentTimeText.contentDescription =
                    String.format(songTimeFormat, formatHours(hours) + formatMinutes(minutes) + formatSeconds(secondsLeft))
        }
        timeString = if (isRemainingTime) "-" else ""
        if (hours > 0) {
            timeString +=
                    if (ajHour) String.format("%02d:%02d:%02d", hours, minutes, secondsLeft)
                    else String.format("%d:%02d:%02d", hours, minutes, secondsLeft)
        } else {
            timeString +=
                    if (ajMin) String.format("%02d:%02d", minutes, secondsLeft)
                    else String.format("%d:%02d", minutes, secondsLeft)
        }
        return timeString
    }

    /**
     * The title follows keepsControls or fullscreen rather than `visible`. The fullscreen button
     * changes only when fullscreen is enabled.
     */
    private fun setControlsVisible(visible: Boolean, animate: Boolean = false) {
        val visibility = if (visible) VISIBLE else GONE

        cancelHide()

        title.visibility = if (keepsControls || fullscreen) VISIBLE else GONE
        areVideoControlsVisible = visible

        seekBar.animateVisibility(animate, visible, visibility)
        playerButtonsContainer.animateVisibility(animate, visible, visibility)
        blurredBackground.animateVisibility(animate, visible, visibility)
        videoButtons.animateVisibility(animate, visible, visibility)
        seekbaLayout.animateVisibility(animate, visible, visibility)

        if (fullscreenEnabled) {
            fullscreenButton.animateVisibility(animate, visible, visibility)
        }
    }

    /**
     * For an animated show, the view is made VISIBLE before fading to alpha 1 so the fade is seen.
     * A hide fades to 0 over 100 ms and sets GONE only when the animation ends. Each call replaces
     * the listener on the view's shared animator.
     */
    private fun View.animateVisibility(animate: Boolean, visible: Boolean, visibility: Int) {
        if (animate) {
            if (visible) {
                this.visibility = VISIBLE
            }

            val animator = animate()
            animator.alpha(if (visible) 1.0f else 0.0f)
            animator.duration = 100
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!visible) {
                        this@animateVisibility.visibility = GONE
                    }
                }
            })
        } else {
            this.visibility = visibility
        }
    }

    /**
     * Every boolean defaults to true. Orientation value 1 selects a HEIGHT basis; any other value
     * keeps WIDTH. The typed array is recycled once read.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val theme = context.theme
        theme?.let {
            val attributes = it.obtainStyledAttributes(attrs, R.styleable.YouTubeWebView, 0, 0)
            attributes?.let {
                resizable = it.getBoolean(R.styleable.YouTubeWebView_resizable, true)
                fullscreenEnabled = it.getBoolean(R.styleable.YouTubeWebView_fullscreenEnabled, true)
                keepsControls = it.getBoolean(R.styleable.YouTubeWebView_keepsControls, true)
                it.getString(R.styleable.YouTubeWebView_aspectRatio)?.let {
                    aspectRatio = parseAspectRatio(it)
                }
                val orientation = it.getInt(R.styleable.YouTubeWebView_orientation, 0)
                if (orientation == 1) aspectBasis = AspectBasis.HEIGHT
                it.recycle()
            }
        }
    }

    /**
     * Example: "16:9" gives 16.0 / 9 ≈ 1.778. A string without exactly two parts gives null. A
     * non-integer part throws NumberFormatException, and "9:0" gives Infinity.
     */
    private fun parseAspectRatio(ratio: String): Double? {
        val parts = ratio.split(":")
        if (parts.size != 2) {
            return null
        }
        return parts[0].toInt().toDouble() / parts[1].toInt()
    }

    fun pauseWebView() {
        webView?.pause()
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun init() {
        orientation = context.resources.configuration.orientation
        // Passing `this` as the root attaches the inflated layout directly to this FrameLayout.
        val view = View.inflate(context, R.layout.youtube_webview, this)
        bindViewsTo(view)

        currentTimeText.text = "0:00"
        remainingTimeText.text = "-0:00"

        // The view stays hidden until loadVideo makes it visible.
        visibility = GONE

        // Remote web contents debugging is turned on only for debuggable builds.
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Views must be bound before these calls, since each one touches bound views.
        bindContainerGestures()
        bindControlListeners()
        reloadWebView()
        bindPlayButton()
    }

    // Succeeds as soon as one of the hosts can be resolved
    private suspend fun isConnected(): Boolean = withContext(DispatcherProvider.tertiaryDispatcher) {
        listOf("youtube.com", "google.com", "site-one.example", "site-two.example", "site-three.example").forEach {
            try {
                // An InetAddress never equals a String, so any address that resolves returns true.
                if (!InetAddress.getByName(it).equals("")) {
                    return@withContext true
                }
            } catch (e: Exception) { }
        }

        return@withContext false
    }

    fun isFullscreen() = fullscreen

    /**
     * videoId and playWhenCued are set and the view is shown at once, while the connectivity check
     * runs. On success, LOADING arms the timeout, the title is cleared, the thumbnail is fetched,
     * and stop() makes the web view load currentVideoId.
     */
    fun loadVideo(videoId: String, autoPlay: Boolean) {
        this.videoId = videoId
        playWhenCued = autoPlay
        launch {
            when (isConnected()) {
                true -> {
                    state = VideoOverlayState.LOADING
                    videoName = ""

                    loadThumbnail()
                    stop()
                }
                else -> onError(HttpErrorType.CONNECTION_ERROR)
            }
        }
        visibility = VISIBLE
    }

    fun toggleControls() = refreshControlsForState()

    /**
     * Pauses playback, then applies the compact height only when neither keepsControls nor
     * fullscreen holds. The offset and the shown controls apply only to a resizable view with a
     * visible state.
     */
    fun refreshLayoutForSize() {
        if (isReady) {
            webView?.let {
                it.pause()

                if (resizable && state != VideoOverlayState.INVISIBLE) {
                    val height = if (!keepsControls && !fullscreen) {
                        it.resources.getDimensionPixelSize(R.dimen.youtube_player_height_compact)
                    } else {
                        it.resources.getDimensionPixelSize(R.dimen.youtube_player_height_regular)
                    }

                    webView?.setBottomOffset(height)
                    setControlsVisible(true)
                }
            }
        }
    }

    /**
     * Flips isPlaying at once. The icon changes only when the player later reports PLAYING or
     * PAUSED.
     */
    private fun bindPlayButton() {
        playButton.setOnClickListener {
            if (isPlaying) {
                isPlaying = false
                webView?.pause()
            } else {
                isPlaying = true
                webView?.play()
            }
        }
    }

    /**
     * After the job is cancelled, later launches in this scope are cancelled immediately, so
     * loadVideo can no longer start a load.
     */
    fun release() {
        webView?.detach()
        listener = null
        job.cancel()
    }

    fun clearListener() {
        listener = null
    }

    fun attachWebViewTo(parent: ViewGroup, content: ViewGroup) {
        webView?.attachTo(parent, content)
    }

    /**
     * Entering ERROR pauses the web view and shows the error view before the exception is
     * forwarded.
     */
    override fun onException(exception: Exception) {
        state = VideoOverlayState.ERROR
        onException?.onException(exception)
    }

    override fun play() {
        webView?.resumeIn(context)
    }

    override fun pause() {
        webView?.pause()
    }

    override fun stop() {
        webView?.loadVideo(currentVideoId)
    }

    /**
     * fraction is 0..1; 0.25 gives secondaryProgress 25.
     */
    override fun onLoadedFraction(fraction: Float) {
        seekBar.secondaryProgress = (100 * fraction).toInt()
        // The listener receives the raw fraction, not the percentage.
        listener?.get()?.onBufferProgress(fraction)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindContainerGestures() {
        val tapDetector =  GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Taps before IDLE has been reported are ignored.
                if (!isReady) {
                    return false
                }

                toggleControls()
                return super.onSingleTapUp(e)
            }
        })

        container.setOnTouchListener { _, event ->
            tapDetector.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the container's own touch handling
            // still runs after the detector has seen it.
            false
        }
    }

    override fun onVideoData(id: String, seconds: Long, title: String) {
        videoName = title
        // duration keeps its initial -1 until this runs, and onCurrentTime, the seek bar and
        // seekToPercent all divide or multiply by it.
        duration = seconds
    }

    override fun onStateChange(youtubeState: VideoPlayerState) {
        when (youtubeState) {
            VideoPlayerState.IDLE -> {
                // The web view moves into `container` before READY is announced.
                onVideoReady()
                state = VideoOverlayState.READY
            }

            VideoPlayerState.ENDED -> {
                // ENDED becomes PLAY_NEXT before the listener's onEnded, so onStateChanged fires
                // first.
                state = VideoOverlayState.PLAY_NEXT
                listener?.get()?.onEnded()
            }

            VideoPlayerState.PLAYING -> {
                isPlaying = true
                updatePlayIcon()
                state = VideoOverlayState.PLAYING_VIDEO
                listener?.get()?.onPlaying()
            }

            // PAUSED changes only the icon and the listener; the overlay state stays as it was.
            VideoPlayerState.PAUSED -> {
                listener?.get()?.onPaused()
                isPlaying = false
                updatePlayIcon()
            }

            VideoPlayerState.BUFFERING -> listener?.get()?.onBuffering()

            VideoPlayerState.CUED -> {
                listener?.get()?.onCued()
                // Autoplay happens here, once the video is cued, only when loadVideo was given
                // autoPlay.
                if (playWhenCued) {
                    webView?.play()
                }
            }

            else -> {}
        }
    }

    override fun onError(error: HttpErrorType) {
        // The listener's onError runs before the state change, so it precedes onStateChanged(...,
        // ERROR).
        listener?.get()?.onError(error)
        state = VideoOverlayState.ERROR
    }

    override fun onCurrentTime(seconds: Float) {
        if (seekEnabled) {
            // Example: max 100, duration 200 and seconds 50 give progress 25, a listener fraction
            // of 0.25, "0:50" and "-2:30".
            seekBar.progress = (seconds * seekBar.max / duration).toInt()
            listener?.let {
                listener?.get()?.onProgress(seconds / duration)
            }
            currentTimeText.text = formatTime(seconds.toInt(), false)
            remainingTimeText.text = formatTime((duration - seconds).toInt(), true)
        }
    }

    /**
     * autoSizeEnabled is stored as fullscreenEnabled. The web view is rebuilt so that setFixedSize
     * sees the new `resizable` value, and it stays outside `container` until
     * moveWebViewToContainer runs again.
     */
    fun configureWebView(resizable: Boolean, autoSizeEnabled: Boolean, keepsControls: Boolean) {
        this.resizable = resizable
        this.fullscreenEnabled = autoSizeEnabled
        this.keepsControls = keepsControls
        reloadWebView()
    }

    fun onVideoReady() {
        moveWebViewToContainer()
        isReady = true
    }

    /**
     * With a WIDTH basis, width 1080 and ratio 16/9 give height 607. With a HEIGHT basis, height
     * 900 gives width 1600. Both sizes are passed as EXACTLY specs to the children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val actualAspectRatio = aspectRatio
        if (actualAspectRatio != null) {
            val width: Int
            val height: Int

            when (aspectBasis) {
                AspectBasis.HEIGHT -> {
                    height = MeasureSpec.getSize(heightMeasureSpec)
                    width = (height * actualAspectRatio).toInt()
                }
                AspectBasis.WIDTH -> {
                    width = MeasureSpec.getSize(widthMeasureSpec)
                    height = (width / actualAspectRatio).toInt()
                }
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Only a weak reference is kept, so the caller must hold its own strong reference to the
     * listener.
     */
    fun setListener(youtubeViewListener: YouTubeViewListener) {
        this.listener = WeakReference(youtubeViewListener)
    }

    /**
     * Records the flag and swaps the icon. setControlsVisible, refreshLayoutForSize and
     * refreshControlsForState read the flag on their next call.
     */
    private fun setVideoFullscreen(enabled: Boolean) {
        fullscreen = enabled
        updateFullscreenIcon(fullscreen)
    }

    /**
     * Does nothing while videoId is null. Glide shows the placeholder until the bitmap arrives in
     * the blurred background.
     */
    private fun loadThumbnail() {
        videoId?.let {
            val url = "http://img.youtube.com/vi/%s/0.jpg".format(it)
            Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.placeholder)
                .into(blurredBackground)
        }
    }

    /**
     * Shows the controls, animated, while the web view is shrinking or at reduced size. Any other
     * size state, including a null web view, hides them.
     */
    fun refreshControlsForState() {
        if (state == VideoOverlayState.INVISIBLE) {
            return
        }

        webView?.setCompactMode(keepsControls || fullscreen)

        when (webView?.sizeState) {
            PlayerWebView.SizeState.SHRINKING, PlayerWebView.SizeState.REDUCED_SIZE -> {
                setControlsVisible(true, true)
            }
            else -> setControlsVisible(false, true)
        }
    }

    fun updateFullscreenIcon(enabled: Boolean) {
        if (enabled) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit)
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen)
        }
    }

    protected fun bindControlListeners() {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The progress is stored unscaled, and seekToPercent later treats it as a
                // percentage of duration.
                seekTarget = progress
                // Example: progress 40 with duration 250 gives 100 s, shown as "1:40" and "-2:30".
                val currentTime = (progress * duration).toInt() / 100
                currentTimeText.text = formatTime(currentTime, false)
                remainingTimeText.text = formatTime((duration - currentTime).toInt(), true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekEnabled = false
            }

            // A drag produces at most one seek, to the final position, before onCurrentTime
            // updates resume.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekTarget?.let {
                    seekToPercent(it)
                    seekTarget = null
                }
                seekEnabled = true
            }

        })

        backButton.setOnClickListener {
            listener?.get()?.onBack()
        }

        playButton.setOnClickListener {
            bindPlayButton()
        }

        nextButton.setOnClickListener {
            listener?.get()?.onNext()
        }

        // Retrying builds a fresh web view and reloads the same id with autoplay.
        errorView.setOnClickListener {
            videoId?.let {
                reloadWebView()
                loadVideo(it, true)
            }
        }

        closeButton.setOnClickListener {
            listener?.get()?.onClose()
        }

        fullscreenButton.setOnClickListener {
            // The flag and icon flip before the listener hears of the click.
            val isFullscreen = !fullscreen
            setVideoFullscreen(isFullscreen)
            listener?.get()?.onFullscreenClick()
        }
    }

    private fun seekToPercent(percent: Int) {
        webView?.let {
            // Example: percent 40 with duration 250 seeks to second 100.
            val position = percent * duration / 100
            it.seekTo(position.toInt())
        }
    }

    /**
     * Selects which measured dimension is kept; onMeasure derives the other one from aspectRatio.
     */
    enum class AspectBasis { HEIGHT, WIDTH }

    companion object
}
