package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * Plays a queue of songs one after the other through the platform's media player, and tells its
 * listeners the state, the song's index, the buffering, the preparation, the position and the end
 * of each song.
 */
class SongPlayer(private val context: Context) {
    companion object {
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PLAYING = 2
        const val STATE_PAUSED = 3
        const val STATE_COMPLETED = 4
        private const val PROGRESS_INTERVAL_MS = 500L
    }

    private val songs = ArrayList<PlayableSong>()
    private var index = 0
    private var mediaPlayer: MediaPlayer? = null
    private var prepared = false
    private var playWhenPrepared = false
    private val handler = Handler(Looper.getMainLooper())

    private var stateListener: OnStateChangedListener? = null
    private var indexListener: OnIndexListener? = null
    private var bufferingListener: OnBufferingListener? = null
    private var preparedListener: OnPreparedListener? = null
    private var progressListener: OnProgressListener? = null
    private var finishedListener: OnSongFinishedListener? = null

    private val progressTick = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (prepared && player.isPlaying) {
                progressListener?.onProgress(player.currentPosition, player.duration)
                handler.postDelayed(this, PROGRESS_INTERVAL_MS)
            }
        }
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener) { stateListener = listener }
    fun setOnIndexListener(listener: OnIndexListener) { indexListener = listener }
    fun setOnBufferingListener(listener: OnBufferingListener) { bufferingListener = listener }
    fun setOnPreparedListener(listener: OnPreparedListener) { preparedListener = listener }
    fun setOnProgressListener(listener: OnProgressListener) { progressListener = listener }
    fun setOnSongFinishedListener(listener: OnSongFinishedListener) { finishedListener = listener }

    fun addSongs(newSongs: List<PlayableSong>) {
        songs.addAll(newSongs)
    }

    /** Stops and forgets every song. */
    fun clear() {
        release()
        songs.clear()
        index = 0
    }

    fun currentSong(): PlayableSong? = songs.getOrNull(index)

    fun isPlaying(): Boolean = prepared && mediaPlayer?.isPlaying == true

    /** Starts the current song; one that is not prepared yet starts once it is. */
    fun play() {
        val song = currentSong() ?: return
        val player = mediaPlayer ?: open(song)
        if (prepared) {
            player.start()
            changeState(STATE_PLAYING)
            handler.removeCallbacks(progressTick)
            handler.post(progressTick)
        } else {
            playWhenPrepared = true
        }
    }

    fun pause() {
        playWhenPrepared = false
        if (isPlaying()) {
            mediaPlayer!!.pause()
            handler.removeCallbacks(progressTick)
            changeState(STATE_PAUSED)
        }
    }

    fun seekTo(position: Int) {
        val player = mediaPlayer ?: return
        if (prepared) {
            player.seekTo(position)
            progressListener?.onProgress(position, player.duration)
        }
    }

    private fun open(song: PlayableSong): MediaPlayer {
        val player = MediaPlayer()
        mediaPlayer = player
        prepared = false
        player.setOnPreparedListener {
            prepared = true
            preparedListener?.onPrepared()
            if (playWhenPrepared) {
                playWhenPrepared = false
                play()
            }
        }
        player.setOnBufferingUpdateListener { _, percent -> bufferingListener?.onBuffering(percent) }
        player.setOnCompletionListener { onCompleted(song) }
        player.setDataSource(context, Uri.parse(song.getDataSource()))
        player.prepareAsync()
        changeState(STATE_PREPARING)
        return player
    }

    private fun onCompleted(song: PlayableSong) {
        handler.removeCallbacks(progressTick)
        changeState(STATE_COMPLETED)
        finishedListener?.onSongFinished(index, song)
        if (index < songs.size - 1) {
            release()
            index++
            indexListener?.onIndex(index)
            play()
        }
    }

    private fun release() {
        handler.removeCallbacks(progressTick)
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        playWhenPrepared = false
        changeState(STATE_IDLE)
    }

    private fun changeState(state: Int) {
        stateListener?.onStateChanged(state)
    }
}
