package unnamed

/**
 * The player's listener as its host screen sees it: the view's callbacks arrive as the host's
 * events (an error, the end, loading progress, a full-screen request, closing, the picked video cued).
 */
interface YouTubeWebViewListener : YouTubeViewListener {
    fun onRelease() {}
    fun onVideoError(error: HttpErrorType) {}
    fun onVideoSelected() {}
    fun onFullscreenRequested() {}
    fun onFullscreenEnter() {}
    fun onFullscreenExit() {}
    fun onLoadProgress(progress: Float) {}
    fun onViewAttached() {}
    fun onVideoStopped() {}

    override fun onError(error: HttpErrorType) = onVideoError(error)
    override fun onEnded() = onRelease()
    override fun onBufferProgress(progress: Float) = onLoadProgress(progress)
    override fun onFullscreenClick() = onFullscreenRequested()
    override fun onClose() = onVideoStopped()
    override fun onCued() = onVideoSelected()
}
