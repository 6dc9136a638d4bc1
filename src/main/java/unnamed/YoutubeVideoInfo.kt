/*
 * Gson maps the JSON fields id and snippet onto these two properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class YoutubeVideoInfo (
    @SerializedName("id") val youtubeVideoId: YoutubeVideoId,
    @SerializedName("snippet") val youtubeVideoSnippet: YoutubeVideoSnippet
)
