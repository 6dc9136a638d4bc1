package unnamed

/** The [SongPlayer]'s callbacks; each is set with its own setter. */
interface OnStateChangedListener {
    fun onStateChanged(state: Int)
}

interface OnIndexListener {
    fun onIndex(index: Int)
}

interface OnBufferingListener {
    fun onBuffering(percent: Int)
}

interface OnPreparedListener {
    fun onPrepared()
}

interface OnProgressListener {
    fun onProgress(position: Int, duration: Int)
}

interface OnSongFinishedListener {
    fun onSongFinished(index: Int, finishedSong: PlayableSong)
}
