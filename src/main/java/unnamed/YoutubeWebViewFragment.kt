/*
 * Hosts a YouTube web player view and relays its player events to optional callbacks and listeners
 * that the owner sets. The view is looked up in onCreateView. The fragment registers itself as the
 * view's listener in onResume and clears it in onPause, so events arrive only while it is resumed.
 * A pending action, if set, runs once on the next resume and is then dropped. The container views
 * are held through weak references, so the fragment does not keep the host's views alive.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.YoutubePlayerView
import com.fennenex.youtubewebview.views.YouTubeWebView
import java.lang.ref.WeakReference

class YoutubeWebViewFragment : Fragment(), YouTubeWebViewListener {

    interface PlayerCallback {
        fun onVideoError()
        fun onVideoStopped()
        fun onVideoPlaying()
        fun onVideoSelected(id: String)
        fun onVideoLoading()
    }

    interface FullscreenCallback {
        fun onFullscreenEntered()
        fun onFullscreenExited()
        fun onFullscreenRequested()
    }

    companion object Factory {

        fun create(): YoutubeWebViewFragment {
            return YoutubeWebViewFragment()
        }
    }

    /**
     * Set in onCreateView; until then it is null, so every player call below silently does
     * nothing.
     */
    private var youtubeWebView: YouTubeWebView? = null
    var fullscreenListener: VideoProgress.Listener? = null
    private var playerListener: YoutubePlayerView.StatusChangeListener? = null
    /**
     * Runs on the next onResume and is then cleared; setting a new one replaces any action that
     * has not yet run.
     */
    private var pendingAction: (() -> Unit)? = null
    private var playerCallback: PlayerCallback? = null
    private var fullscreenCallback: FullscreenCallback? = null
    /**
     * If a weakly held container has been collected, the READY branch skips attaching the player.
     */
    private var videoContainerRef: WeakReference<ViewGroup>? = null
    private var fullscreenVideoContainerRef: WeakReference<ViewGroup>? = null
    private var fullscreenParentRef: WeakReference<ViewGroup>? = null
    private var fullscreen = false

    /**
     * Empty string when the view is absent or reports no id.
     */
    val currentVideoId: String
        get() = youtubeWebView?.videoId ?: ""

    val isFullscreen: Boolean
        get() = fullscreen

    fun notifyFullscreenEntered() {
        fullscreenCallback?.onFullscreenEntered()
    }

    fun loadVideo(youtubeVideoId: String) {
        youtubeWebView?.loadVideo(youtubeVideoId, true)
    }

    fun playVideo() {
        youtubeWebView?.play()
    }

    fun pauseVideo() {
        youtubeWebView?.refreshLayoutForSize()
    }

    fun stopVideo() {
        youtubeWebView?.release()
    }

    fun updateFullscreen(enabled: Boolean) {
    }

    /*======================================*/
    /* PUBLIC                               */
    /*======================================*/

    fun setVideoContainers(videoContainer: ViewGroup, fullscreenParent: ViewGroup, fullscreenVideoContainer: ViewGroup) {
        videoContainerRef = WeakReference(videoContainer)
        fullscreenVideoContainerRef = WeakReference(fullscreenVideoContainer)
        fullscreenParentRef = WeakReference(fullscreenParent)
    }

    fun setPendingAction(action: (() -> Unit)?) {
        pendingAction = action
    }

    fun setFullscreenCallback(callback: FullscreenCallback?) {
        fullscreenCallback = callback
    }

    fun setPlayerCallback(callback: PlayerCallback?) {
        playerCallback = callback
    }

    fun setPlayerListener(listener: YoutubePlayerView.StatusChangeListener?) {
        playerListener = listener
    }

    /**
     * Only LOADING, PLAYING_VIDEO, ERROR and READY are acted on; every other state is ignored.
     */
    override fun onStateChanged(previousState: VideoOverlayState, newState: VideoOverlayState) {
        when (newState) {
            VideoOverlayState.LOADING -> playerCallback?.onVideoLoading()
            VideoOverlayState.PLAYING_VIDEO -> {
                playerCallback?.onVideoPlaying()
                playerListener?.onPlaying()
            }
            VideoOverlayState.ERROR -> {
                playerListener?.onError()
                playerCallback?.onVideoError()
            }
            VideoOverlayState.READY -> {
                // If either container was never set or has been collected, the web view stays
                // where it is.
                val parent = fullscreenParentRef?.get() ?: return
                val container = fullscreenVideoContainerRef?.get() ?: return
                youtubeWebView?.attachWebViewTo(parent, container)
            }
            else -> {
            }
        }
    }

    override fun onProgress(progress: Float) {
        // Scales a 0..1 fraction to a whole percentage by truncation; for example, 0.456 becomes
        // 45.
        val progressInt = (100 * progress).toInt()
        fullscreenListener?.onPlaybackProgress(progressInt, currentVideoId)
    }

    override fun onRelease() {
        // The listener hears that the video ended before the view's playback is reset.
        playerListener?.onVideoEnded()
        youtubeWebView?.resetPlayback()
    }

    override fun onVideoError(error: HttpErrorType) {
        playerListener?.onError()
    }

    override fun onVideoSelected() {
        playerCallback?.onVideoSelected(currentVideoId)
    }

    override fun onFullscreenRequested() {
        // The callback is told about the request and then immediately about entering fullscreen,
        // in that order.
        fullscreenCallback?.onFullscreenRequested()
        notifyFullscreenEntered()
    }

    override fun onFullscreenEnter() {
        fullscreenCallback?.onFullscreenEntered()
    }

    override fun onLoadProgress(progress: Float) {
        // Same scaling as onProgress: 0.999 gives 99, and only 1.0 gives 100.
        val progressInt = (100 * progress).toInt()
        fullscreenListener?.onLoadProgress(progressInt)
    }

    override fun onViewAttached() {
        updateFullscreen(youtubeWebView?.isFullscreen() ?: true)
        super.onViewAttached()
    }

    override fun onVideoStopped() {
        playerCallback?.onVideoStopped()
    }

    override fun onFullscreenExit() {
        fullscreenCallback?.onFullscreenExited()
    }

    /*======================================*/
    /* INHERITED                            */
    /*======================================*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_youtube_webview, container, false)
        youtubeWebView = root.findViewById(R.id.youtube_player_view)
        return root
    }

    override fun onPause() {
        youtubeWebView?.clearListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The listener is set before the pending action runs, so any events that action triggers
        // reach this fragment.
        youtubeWebView?.setListener(this)
        pendingAction?.invoke()
        // Cleared after running so the action fires only once; a null action is simply skipped.
        pendingAction = null
    }
}
