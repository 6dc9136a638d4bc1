package unnamed

/** The furthest percentage of each video watched on the chord-sheet screen, by video id. */
class VideoProgressTracker {
    private val progressByVideo = HashMap<String, Int>()

    fun setProgress(percent: Int, videoId: String) {
        progressByVideo[videoId] = maxOf(percent, getProgress(videoId))
    }

    /** 0 for a video that never reported progress. */
    fun getProgress(videoId: String): Int = progressByVideo[videoId] ?: 0
}
