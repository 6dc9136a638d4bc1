package unnamed

/**
 * The full-screen video screen's player events: the web player's (YouTubeViewListener), with the
 * screen's own names for the end of the video, the close and the full-screen taps.
 */
interface YouTubeListener : YouTubeViewListener {
    fun onSeek(seconds: Float)
    fun onPlayerReady()
    fun onFullscreenClicked()
    fun onFinished()
    fun onClosed()
    fun onCloseClicked()
    fun onDismissed()
    fun onVideoEnded()

    override fun onEnded() = onVideoEnded()
    override fun onClose() = onCloseClicked()
    override fun onFullscreenClick() = onFullscreenClicked()
}
