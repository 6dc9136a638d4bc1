/*
 * Gson image fields for a video lesson, each with an empty-string default; only imgmq is public.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VideoLessonImagesDto(
    @SerializedName("img")
    private val img: String = "",

    @SerializedName("imgmq")
    val imgmq: String = "",

    @SerializedName("imgsd")
    private val imgsd: String = "",
)
