package unnamed

/**
 * Possible states for player
 */
enum class VideoPlayerState {
        /**
         * Declaration order sets each ordinal, so reordering changes ordinal values.
         */
        ENDED,
        PLAYING,
        PAUSED,
        BUFFERING,
        CUED,
        IDLE;

    companion object {
        /** Whether a video player is open on the screen. */
        var playerShown = false
            private set

        fun setVisible(visible: Boolean) {
            playerShown = visible
        }
    }
}
