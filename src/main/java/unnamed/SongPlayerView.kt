/*
 * Custom view that plays one song through a SongPlayer, with a play/pause button, elapsed and
 * remaining time labels, a percentage seek bar and a close button. setSong has to come before
 * playback: it stores the song and loads it into the player, registering this view as its state,
 * buffering, finish, prepared, progress and index listener. Progress and play-state callbacks are
 * posted to the main looper before any view is touched. show and hide animate the view and change
 * showing, the controls and playback only when the animation ends; play, pause and hide also
 * notify a PlaybackListener if one is set.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R

internal class SongPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLayout(context, attrs, defStyleAttr), OnStateChangedListener, OnIndexListener, OnBufferingListener,
    OnPreparedListener, OnProgressListener, OnSongFinishedListener {

    /**
     * Told about play and pause from play, pause and the end of hide.
     */
    interface PlaybackListener {
        fun onPlay()
        fun onPause()
    }

    internal var playPauseButton: ImageView
    private var playedTimeView: TextView
    internal var playerSeekBar: SeekBar
    private var durationView: TextView
    internal var closeButton: ImageView

    private var song: LocalSong? = null
    private var listener: PlaybackListener? = null
    /**
     * True from the end of the show animation until the end of the hide animation.
     */
    var showing: Boolean = false
        internal set
    private val player: SongPlayer = SongPlayer(context)
    private var playing: Boolean = false
    /**
     * True while the user drags the seek bar; player progress then leaves the bar and labels
     * alone, and seekTo holds back the real seek.
     */
    private var tracking: Boolean = false
    private val handler = Handler()

    /**
     * The player state is read when the posted block runs on the main thread, not when the
     * callback fired.
     */
    private fun refreshUi() {
        Handler(Looper.getMainLooper()).post {
            updatePlayState()
        }
    }

    private fun onPlayPauseClick() {
        // Chooses by the player's actual state, not by the playing flag.
        if (player.isPlaying()) {
            pause()
        } else {
            play()
        }
    }

    private fun onCloseClick() {
        hide()
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and then added through addView, so the layout's root becomes
        // a child of this view.
        val view = inflater.inflate(R.layout.player_view, this, false)

        playPauseButton = view.findViewById<ImageView>(R.id.play_pause)!!
        playedTimeView = view.findViewById<TextView>(R.id.time_played)!!
        playerSeekBar = view.findViewById<SeekBar>(R.id.seekbar)!!
        durationView = view.findViewById<TextView>(R.id.duration)!!
        closeButton = view.findViewById<ImageView>(R.id.close_player)!!

        addView(view)

        playPauseButton.setOnClickListener {
            onPlayPauseClick()
        }

        playerSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by updateProgress is ignored here; during a drag tracking is true,
                // so seekTo only moves the labels.
                if (fromUser) {
                    seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                tracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                tracking = false
                // tracking is cleared before this call, so this seek really reaches the player.
                seekTo(seekBar.progress)
            }
        })

        closeButton.setOnClickListener {
            onCloseClick()
        }
    }

    private fun setIconResource(view: ImageView, resId: Int) {
        view.setImageDrawable(ContextCompat.getDrawable(context!!, resId))
    }

    private fun loadSong(song: PlayableSong) {
        player.clear()
        player.addSongs(arrayListOf(song))

        player.setOnStateChangedListener(this)
        player.setOnBufferingListener(this)
        player.setOnSongFinishedListener(this)
        player.setOnPreparedListener(this)
        player.setOnProgressListener(this)
        player.setOnIndexListener(this)
    }

    private fun showPlayIcon() {
        playing = false
        setIconResource(playPauseButton, R.drawable.play_black)
    }

    private fun showPauseIcon() {
        playing = true
        setIconResource(playPauseButton, R.drawable.pause_black)
    }

    private fun postProgress(position: Int, duration: Int) {
        // A zero or negative duration gives 0 instead of a non-finite ratio; position 30000 of
        // 120000 gives 0.25.
        val progressPercentage = if (duration > 0) {
            position.toFloat() / duration
        } else {
            0f
        }
        Handler(Looper.getMainLooper()).post {
            updateProgress(progressPercentage, position, duration)
        }
    }

    private fun updateProgress(percentage: Float, position: Int, duration: Int) {
        if (!tracking) {
            // Progress is treated as a percentage, matching seekTo's division by 100: 0.25 becomes
            // 25.
            playerSeekBar.progress = (percentage * 100).toInt()
            updateTimeLabels(position, duration)
        }
    }

    private fun updatePlayState() {
        if (player.isPlaying()) {
            showPauseIcon()
        } else {
            showPlayIcon()
        }
    }

    /**
     * Needs setSong first. Zeroes the labels and bar and starts the player, then disables the
     * controls until onPrepared or the end of show enables them again.
     */
    fun reset() {
        // Reset the seek bar
        updateTimeLabels(0, song!!.duration)
        playerSeekBar.progress = 0

        player.play()

        disableControls()
    }

    private fun formatRemaining(position: Int, duration: Int): String {
        // Position 30000 of 120000 ms leaves 90000 ms, shown with a leading minus.
        val remaining = duration - position
        return "-" + TimeFormatUtils.getDurationStringFromMilliseconds(remaining)
    }

    private fun formatTime(positionMs: Int): String {
        return TimeFormatUtils.getDurationStringFromMilliseconds(positionMs)
    }

    private fun updateTimeLabels(position: Int, duration: Int) {
        playedTimeView.text = formatTime(position)
        durationView.text = formatRemaining(position, duration)
    }

    private fun seekPreview(value: Int) {
        // Used only when the player has no current song; needs setSong first. 25 of a 200000 ms
        // song gives 50000 ms.
        val position = value * song!!.duration / 100
        updateTimeLabels(position, song!!.duration)
    }

    fun seekTo(value: Int) {
        if (player.currentSong() != null) {
            // Multiplying before dividing keeps integer precision: 40 of 180000 ms gives 72000 ms.
            val position = ((value * player.currentSong()!!.getDuration()) / 100)
            updateTimeLabels(position, player.currentSong()!!.getDuration())

            // While dragging, only the labels follow the thumb; the real seek waits for
            // onStopTrackingTouch.
            if (!tracking) {
                player.seekTo(position)
            }
        } else {
            seekPreview(value)
        }
    }

    fun setSong(song: LocalSong) {
        this.song = song
        loadSong(song)
    }

    fun isPlaying(): Boolean = player.isPlaying()

    /** The screen that holds the player goes to the background: playback stops with it. */
    fun onHostPause() {
        if (player.isPlaying()) pause()
    }

    fun pause() {
        // The icon and playing flag change before the player is called, and the listener is told
        // last.
        showPlayIcon()
        player.pause()
        listener?.onPause()
    }

    fun play() {
        showPauseIcon()
        player.play()
        listener?.onPlay()
    }

    fun show() {
        // Made visible before the animation starts so it can be seen entering; showing and the
        // controls wait for the animation to end.
        visibility = View.VISIBLE
        val animation = showAnimator(this).apply {
            addListener(AnimatorEndListener {
                showing = true
                enableControls()
            })
        }
        animation.start()
    }

    fun hide() {
        val animation = hideAnimator(this).apply {
            // Pausing, notifying and hiding all wait for the end of the animation, so playback
            // goes on while the view slides away.
            addListener(AnimatorEndListener {
                showPlayIcon()
                player.pause()
                listener?.onPause()
                visibility = View.GONE
                showing = false
            })
        }
        animation.start()
    }

    fun disableControls() {
        playerSeekBar.isEnabled = false
        playPauseButton.isEnabled = false
    }

    private fun enableControls() {
        playerSeekBar.isEnabled = true
        playPauseButton.isEnabled = true
    }

    /**
     * The end of a song needs no change to the view.
     */
    override fun onSongFinished(index: Int, finishedSong: PlayableSong) = Unit

    override fun onStateChanged(state: Int) {
        refreshUi()
    }

    override fun onProgress(position: Int, duration: Int) {
        postProgress(position, duration)
    }

    /**
     * Undoes disableControls from reset once the player is ready.
     */
    override fun onPrepared() {
        enableControls()
    }

    /**
     * Buffering progress is not shown.
     */
    override fun onBuffering(percent: Int) = Unit

    override fun onIndex(index: Int) {
        refreshUi()
    }
}
