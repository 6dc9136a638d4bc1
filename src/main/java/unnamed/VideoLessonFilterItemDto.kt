package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing JSON fields stay empty strings.
 */
data class VideoLessonFilterItemDto(
    @SerializedName("id") private val id: String = "",
    @SerializedName("name") private val name: String = "",
) {
    fun toDomain() = VideoLessonFilterItem(id, name)
}
