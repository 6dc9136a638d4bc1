package unnamed

/**
 * Pairs a video id with its snippet; equality compares both.
 */
data class YoutubeVideoInfo (
    val youtubeVideoId: YoutubeVideoId,
    val youtubeVideoSnippet: YoutubeVideoSnippet
)
