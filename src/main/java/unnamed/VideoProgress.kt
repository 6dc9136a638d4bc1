package unnamed

/** Playback and loading progress of the video player, in whole percents. */
object VideoProgress {
    interface Listener {
        fun onPlaybackProgress(percent: Int, videoId: String)
        fun onLoadProgress(percent: Int)
    }
}
