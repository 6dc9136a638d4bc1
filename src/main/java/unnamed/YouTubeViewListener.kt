package unnamed

/** What the web player view reports: its overlay state, playback and the taps on its controls. */
interface YouTubeViewListener {
    fun onStateChanged(previousState: VideoOverlayState, newState: VideoOverlayState) {}
    fun onError(error: HttpErrorType) {}
    fun onBufferProgress(progress: Float) {}
    fun onProgress(progress: Float) {}
    fun onEnded() {}
    fun onPlaying() {}
    fun onPaused() {}
    fun onBuffering() {}
    fun onCued() {}
    fun onBack() {}
    fun onNext() {}
    fun onClose() {}
    fun onFullscreenClick() {}
}
