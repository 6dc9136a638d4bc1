package unnamed

/**
 * Both fields are non-null, and equality compares the thumbnails and the title.
 */
data class YoutubeVideoSnippet(
    val youtubeVideoThumbnails: YoutubeVideoThumbnails,
    val title: String
)
