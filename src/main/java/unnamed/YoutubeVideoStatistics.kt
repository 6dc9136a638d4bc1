/*
 * Carries a single view count as a Long, with data-class value equality.
 */
package unnamed

data class YoutubeVideoStatistics(
    val viewCount: Long
)
