/*
 * Gson model of a video snippet in which the thumbnails JSON key maps to youtubeVideoThumbnails.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class YoutubeVideoSnippet(
    @SerializedName("thumbnails") val youtubeVideoThumbnails: YoutubeVideoThumbnails,
    val title: String
)
