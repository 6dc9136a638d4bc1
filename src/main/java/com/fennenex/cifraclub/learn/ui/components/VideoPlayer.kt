/*
 * Hosts a YouTube player fragment inside a custom view. initPlayer adds the fragment to
 * fragmentActivity's R.id.youtube_fragment container, initializes it asynchronously and caches the
 * player, which playVideo, pausePlayer, releasePlayer and setPlayerFullscreen then use.
 * showAnimated and hideAnimated animate the view in and out and keep containerVisible, which is
 * mirrored into PlayerState, in step with the visibility. The expected order is: set
 * fragmentActivity, call initPlayer, then play from its callback. removeFragment resets the state
 * so that the next initPlayer builds a new fragment. Failures are reported to listener rather than
 * thrown.
 */
package com.fennenex.cifraclub.learn.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fennenex.cifraclub.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.AnimatorEndListener
import unnamed.DispatcherProvider
import unnamed.PlayerInitializationResult
import unnamed.PlayerState
import unnamed.UiUtils
import unnamed.VideoPlayerBase
import unnamed.VideoPlayerBinding
import unnamed.hideAnimator
import unnamed.showAnimator

class VideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoPlayerBase(context, attrs, defStyleAttr) {

    interface ErrorListener {
        fun onError(e: Exception)
    }

    private val binding: VideoPlayerBinding = VideoPlayerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * SupervisorJob keeps the scope usable after cancelChildren or a failing child, so later
     * loading-view launches still run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + DispatcherProvider.tertiaryDispatcher)

    /**
     * This becomes true only when initialization succeeds with a non-null player, and
     * removeFragment sets it back to false.
     */
    var fragmentInitialized = false

    lateinit var fragmentActivity: FragmentActivity
    var listener: ErrorListener? = null

    private var youTubePlayer: YouTubePlayer? = null
    /**
     * The reference is kept so that removeFragment can take the fragment out of the activity.
     */
    var youtubeFragment: YouTubePlayerSupportFragment? = null
    var containerVisible = false
        set(value) {
            field = value
            // Every assignment is pushed to PlayerState, even when the value does not change.
            PlayerState.setVisible(field)
        }

    /**
     * This records the last requested value even when the player call in setPlayerFullscreen is
     * skipped.
     */
    var fullscreen = false

    companion object {}


    init {
        // On tablets the player area is set to 450 dp, converted to pixels.
        if (UiUtils.isTablet(context)) {
            binding.youtubeView.apply {
                val params = layoutParams
                params.height = UiUtils.dpToPx(context, 450f)
                layoutParams = params
            }
        }
    }


    fun hideAnimated(onAnimationFinished: () -> Unit) {
        // Only a visible player is hidden. The loading view and any pending delayed show are
        // cleared first, and GONE and the flag are applied only when the animator ends. Otherwise
        // the callback runs at once.
        if (containerVisible) {
            youTubePlayer?.d(false)
            setLoadingView(false)
            hideAnimator(this).apply {
                addListener(
                    AnimatorEndListener {
                        visibility = View.GONE
                        containerVisible = false
                        onAnimationFinished()
                    }
                )
            }.start()
        } else {
            onAnimationFinished()
        }
    }

    fun initPlayer(onInitFinished: () -> Unit) {
        // The first call creates and adds the fragment. Once initialized, later calls run the
        // callback at once if a player is cached, and otherwise report an error.
        if (!fragmentInitialized) {
            youtubeFragment = YouTubePlayerSupportFragment.newInstance()
            fragmentActivity.supportFragmentManager.beginTransaction()
                .add(
                    R.id.youtube_fragment,
                    youtubeFragment as Fragment
                ).commit()
            // Initialization is asynchronous, so the result arrives in the listener below and
            // onInitFinished runs from there.
            youtubeFragment!!.initialize(
                fragmentActivity.resources.getString(R.string.youtube_key),
                object : YouTubePlayer.OnInitializedListener {
                    override fun onInitializationSuccess(
                        provider: YouTubePlayer.Provider,
                        player: YouTubePlayer?,
                        wasRestored: Boolean
                    ) {
                        // A null player is treated as an error and leaves fragmentInitialized
                        // false, so the next call creates another fragment.
                        if (player != null) {
                            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                            player.a(true)
                            player.b(1)
                            youTubePlayer = player
                            fragmentInitialized = true
                            onInitFinished()
                        } else {
                            listener?.onError(Exception("YouTube Player is null"))
                        }

                    }

                    override fun onInitializationFailure(
                        provider: YouTubePlayer.Provider?,
                        result: PlayerInitializationResult?
                    ) {
                        listener?.onError(Exception("YouTube Player failed on initialization"))
                    }

                })
        } else {
            if (youTubePlayer != null) {
                onInitFinished()
            } else {
                listener?.onError(Exception("YouTube Player failed on initialization"))
            }
        }
    }


    fun playVideo(videoUrl: String) {
        try {
            // With no player, nothing is loaded, but trackVideoPlay still runs. An exception from
            // either call goes to the listener instead of propagating.
            youTubePlayer?.apply {
                c(videoUrl)
                play()
            }

            Analytics.trackVideoPlay(videoUrl)
        } catch (e: Exception) {
            listener?.onError(e)
        }
    }


    /**
     * This returns null when no player is cached, and the same holds for releasePlayer.
     */
    fun pausePlayer(): Unit? = youTubePlayer?.pause()


    fun releasePlayer(): Unit? = youTubePlayer?.release()


    fun removeFragment() {
        // This does nothing if no fragment was ever created. Clearing the player and the flag
        // makes the next initPlayer start over.
        youtubeFragment?.let {
            fragmentActivity.supportFragmentManager.beginTransaction()
                .remove(it).commit()
            youTubePlayer = null
            fragmentInitialized = false
        }
    }


    fun showAnimated(onAnimationFinished: () -> Unit) {
        if (!containerVisible) {
            // VISIBLE and the flag are set before the animation starts, so the view reads as
            // visible while it animates in.
            visibility = View.VISIBLE
            containerVisible = true
            showAnimator(this).apply {
                addListener(
                    AnimatorEndListener {
                        onAnimationFinished()
                    }
                )
            }.start()
        } else {
            onAnimationFinished()
        }
    }


    fun setLoadingView(show: Boolean) {
        if (show) {
            // After 1000 ms on the tertiary dispatcher, the view change switches to
            // schedulerSource. If setLoadingView(false) comes within that second, the job is
            // cancelled and the loading view never appears.
            coroutineScope.launch {
                delay(1000)
                withContext(DispatcherProvider.schedulerSource) {
                    binding.loadingView.visibility = View.VISIBLE
                }
            }
        } else {
            // Cancelling the scope's running jobs also drops a pending delayed show.
            coroutineScope.coroutineContext.cancelChildren()
            binding.loadingView.visibility = View.GONE
        }
    }


    fun setPlayerFullscreen(fullscreen: Boolean) {
        // The player call is made only while the container is visible, but the requested value is
        // stored in every case.
        if (containerVisible) {
            youTubePlayer?.d(fullscreen)
        }
        this.fullscreen = fullscreen
    }

}
