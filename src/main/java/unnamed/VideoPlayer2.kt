package unnamed

interface VideoPlayer2 {

    fun play()

    fun pause()

    fun stop()

    /**
     * Takes the loaded share of the video (0 to 1), while onVideoData takes its duration as whole
     * seconds in a Long.
     */
    fun onLoadedFraction(fraction: Float)

    fun onStateChange(youtubeState: VideoPlayerState)

    fun onVideoData(id: String, seconds: Long, title: String)

    val currentVideoId: String?

    fun onError(error: HttpErrorType)

    fun onCurrentTime(seconds: Float)
}
