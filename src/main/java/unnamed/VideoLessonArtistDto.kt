package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing JSON keys keep these values.
 */
data class VideoLessonArtistDto(
    @SerializedName("id")       val id: Long = 0L,
    @SerializedName("name")     val name: String = "",
    @SerializedName("url")      val url: String = ""
) {
    /**
     * Fields this DTO lacks are passed as null.
     */
    fun toDomain() = ArtistInfo(
        id, name, null, url, null, null
    )
}
