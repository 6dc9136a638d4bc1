/*
 * Gson model of a named filter group, mapped to the domain group with each item converted.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VideoLessonFilterGroupDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("objects") val objects: List<VideoLessonFilterItemDto> = emptyList()
) {

    /**
     * The JSON list called objects becomes items; an empty list maps to an empty group.
     */
    fun toFilterGroup() = VideoLessonFilterGroup(
        id = id,
        name = name,
        items = objects.map { it.toDomain() }
    )

}
