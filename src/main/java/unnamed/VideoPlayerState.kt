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
        IDLE
    }
