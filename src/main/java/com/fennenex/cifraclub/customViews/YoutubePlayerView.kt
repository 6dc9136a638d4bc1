/*
 * Hosts a YoutubeWebViewFragment inside this layout, relays its player events to a
 * StatusChangeListener and animates the player in and out of view. Calls follow an order:
 * initialize stores the FragmentManager and listener. The first loadVideo with a non-empty id then
 * creates the fragment and adds it to the youtube_fragment container, leaving the id to the
 * fragment's pending action. Later loadVideo calls cue the new id on the existing fragment.
 * Playback, fullscreen and listener methods forward to the fragment and do nothing while it is
 * null.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fennenex.cifraclub.R
import unnamed.AnimatorEndListener
import unnamed.BaseLayout
import unnamed.CrashReporter
import unnamed.VideoLessonInfo
import unnamed.VideoPlayerState
import unnamed.VideoProgress
import unnamed.YoutubeWebViewFragment
import unnamed.hideAnimator
import unnamed.showAnimator

class YoutubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLayout(context, attrs, defStyleAttr) {

    interface StatusChangeListener {
        fun onPlaying()
        fun onPaused()
        fun onLoaded()
        fun onError()
        fun onVideoEnded()
    }

    /**
     * Turns fragment player callbacks into StatusChangeListener calls: a selected video reports
     * onLoaded, a stopped one onVideoEnded and an error onError. Loading and playing are only
     * logged.
     */
    private val playerStateListener = object : YoutubeWebViewFragment.PlayerCallback {
        override fun onVideoSelected(videoId: String) {
            statusListener?.onLoaded()
            log("playerStateChangeListener: onLoaded")
        }

        override fun onVideoLoading() {
            log("playerStateChangeListener: onLoading")
        }

        override fun onVideoPlaying() {
            log("playerStateChangeListener: onVideoStarted")
        }

        override fun onVideoStopped() {
            statusListener?.onVideoEnded()
            log("playerStateChangeListener: onVideoEnded")
        }

        override fun onVideoError() {
            log("playerStateChangeListener: onError")
            statusListener?.onError()
        }
    }

    /**
     * Given to the fragment as its fullscreen callback; two of its events reach statusListener as
     * onPlaying and onPaused, and the third is only logged.
     */
    private val playbackEventListener = object : YoutubeWebViewFragment.FullscreenCallback {
        override fun onFullscreenRequested() {
            log("playbackEventListener: onPlaying")
            statusListener?.onPlaying()
        }

        override fun onFullscreenExited() {
            log("playbackEventListener: onPaused")
            statusListener?.onPaused()
        }

        override fun onFullscreenEntered() {
            log("playbackEventListener: onBuffering")
        }
    }


    /**
     * Both callback objects read this each time an event arrives, so they follow whatever listener
     * the latest initialize call stored.
     */
    private var statusListener: StatusChangeListener? = null
    private var fragmentManager: FragmentManager? = null
    private var youTubePlayer: YoutubeWebViewFragment? = null
    private val tag = YoutubePlayerView::class.simpleName
    var youtubeVideoId: String? = null
        private set
    private var isVideoHidden = false
    var videoLesson: VideoLessonInfo? = null
    var videoLessonIsOpen = false

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.youtube_view, this, false))
    }


    /**
     * Must run before the first loadVideo: without a FragmentManager, createPlayer's safe calls
     * skip the transaction and the fragment is never added.
     */
    fun initialize(fragmentManager: FragmentManager, statusChangeListener: StatusChangeListener) {
        log("initialize")
        this.fragmentManager = fragmentManager
        this.statusListener = statusChangeListener
    }

    /**
     * Builds a new fragment on every call; loadVideo calls this only while youTubePlayer is null.
     */
    fun createPlayer(fullscreenViewParent: ViewGroup, fullscreenGroup: ViewGroup) {
        this.youTubePlayer = YoutubeWebViewFragment.create().apply {
            setPlayerListener(statusListener)
            setPlayerCallback(playerStateListener)
            setFullscreenCallback(playbackEventListener)
            setPendingAction { loadCurrentVideo() }
            setVideoContainers(this@YoutubePlayerView, fullscreenViewParent, fullscreenGroup)
        }

        // commit() schedules the add rather than running it at once; this method cues nothing
        // itself and leaves youtubeVideoId to the pending action set above.
        fragmentManager?.beginTransaction()?.add(R.id.youtube_fragment, youTubePlayer!!, "YouTubeWebViewFragment")?.commit()
    }

    fun showVideoPlayer(onShowedVideoPlayer: () -> Unit) {
        // Visibility and flags change before the animation so it runs on a shown view; the
        // callback fires only when the animator reports its end.
        this.visibility = View.VISIBLE
        VideoPlayerState.setVisible(true)
        videoLessonIsOpen = true

        showAnimator(this).apply {
            addListener(AnimatorEndListener {
                onShowedVideoPlayer()
            })
            start()
        }
    }

    fun hideVideoPlayer(onHiddenVideoPlayer: () -> Unit) {
        // Leaves fullscreen and pauses first. The view becomes GONE, and VideoPlayerState and
        // videoLessonIsOpen clear, only in the end listener, so during the animation the player
        // still counts as visible.
        this.setPlayerFullscreen(false)
        this.pause()
        isVideoHidden = true

        hideAnimator(this).apply {
            addListener(AnimatorEndListener {
                this@YoutubePlayerView.visibility = View.GONE
                VideoPlayerState.setVisible(false)
                videoLessonIsOpen = false
                onHiddenVideoPlayer()
            })
            start()
        }
    }

    val isFullscreen: Boolean
        get() = youTubePlayer?.isFullscreen ?: false

    fun loadVideo(youtubeVideoId: String, fullscreenParent: ViewGroup, fullscreenGroup: ViewGroup) {
        // An empty id is ignored, so neither the stored id nor the player changes. The fullscreen
        // containers are used only when the player is created.
        if (youtubeVideoId.isNotEmpty()) {
            log("loadVideo $youtubeVideoId")
            this.youtubeVideoId = youtubeVideoId
            isVideoHidden = false

            if (youTubePlayer == null) createPlayer(fullscreenParent, fullscreenGroup)
            else cueCurrentVideo()
        }
    }

    fun cueCurrentVideo() {
        // Does nothing until loadVideo has stored an id and the fragment exists.
        youtubeVideoId?.let { youTubePlayer?.loadVideo(it) }
    }

    fun pause() {
        log("pause")
        youTubePlayer?.pauseVideo()
    }

    fun play() {
        youTubePlayer?.playVideo()
    }

    fun setPlaybackEventListener(listener: VideoProgress.Listener) {
        // Before createPlayer has run there is no fragment, so the listener is dropped and must be
        // set again later.
        youTubePlayer?.fullscreenListener = listener
    }

    fun setFullScreen(value: Boolean) {
        youTubePlayer?.updateFullscreen(value)
    }


    /**
     * Same effect as setFullScreen plus a log entry; hideVideoPlayer uses this one.
     */
    fun setPlayerFullscreen(isPlayerFullscreen: Boolean) {
        log("onFullscreenListener: onFullscreen $isPlayerFullscreen")
        youTubePlayer?.updateFullscreen(isPlayerFullscreen)
    }

    fun setVideoLessonInformation(videoLesson: VideoLessonInfo?) {
        this.videoLesson = videoLesson
    }

    fun release() {
        log("release")
        // Any exception from stopVideo is printed and swallowed, so release never throws; the
        // fragment reference is kept.
        try {
            youTubePlayer?.stopVideo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadCurrentVideo() {
        cueCurrentVideo()
    }

    fun log(message: String) {
        CrashReporter.getInstance().log("$tag: $message")
    }

    fun removePlaybackEventListener(listener: VideoProgress.Listener) {
        youTubePlayer?.let {
            // Clears only when the given listener equals the current one, so a listener set later
            // by another caller stays in place.
            if (it.fullscreenListener == listener) {
                it.fullscreenListener = null
            }
        }
    }
}
