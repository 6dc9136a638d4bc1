/*
 * Immutable value holder for a single video's listing details.
 */
package unnamed

data class YoutubeVideo(
    val id: String,
    val title: String,
    val viewCount: Long,
    val thumb: String,
    val duration: String
)
