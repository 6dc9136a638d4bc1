/*
 * Tracks which whole percentage points of each YouTube video have been watched. recordPercentage
 * stores values per video id in a set, and getWatchedCount returns how many distinct points were
 * recorded.
 */
package unnamed

internal class WatchProgressTracker {

    /**
     * Sets drop repeats, so the count measures coverage rather than number of reports.
     */
    private val watchedPercentages = HashMap<String, HashSet<Int>>() // <VideoId, Percentages>

    fun getWatchedCount(youtubeVideoId: String): Int {
        return if (watchedPercentages.contains(youtubeVideoId)) {
            watchedPercentages[youtubeVideoId]!!.size
        } else {
            0
        }
    }

    fun recordPercentage(percentage: Int, youtubeVideoId: String) {
        // Values outside 1 to 100 are ignored, so a video's count never exceeds 100.
        if (percentage < 1 || percentage > 100) return
        if (watchedPercentages.contains(youtubeVideoId)) {
            watchedPercentages[youtubeVideoId]!!.add(percentage)
        } else {
            // Sized for all 100 possible percentages; recording 10, 10 and 20 leaves a count of 2.
            watchedPercentages[youtubeVideoId] = HashSet(100)
            watchedPercentages[youtubeVideoId]!!.add(percentage)
        }
    }

}
