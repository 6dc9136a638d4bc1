package unnamed

interface VideoPlayer2 {

    fun play()

    fun pause()

    fun stop()

    /**
     * Takes a Float position, while cueVideo takes its start as whole seconds in a Long.
     */
    fun seekTo(time: Float)

    fun addListener(listener: VideoPlayerState)

    fun cueVideo(videoId: String, startSeconds: Long, quality: String)

    val currentVideoId: String?

    fun setPlayerListener(listener: HttpErrorType)

    fun setPlaybackRate(rate: Float)
}
