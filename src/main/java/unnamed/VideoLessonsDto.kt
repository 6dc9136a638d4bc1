/*
 * Holds a Gson-parsed response of filter groups and video lessons and converts it into the domain
 * model.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VideoLessonsDto(
    @SerializedName("filters")
    private val filters: List<VideoLessonFilterGroupDto> = emptyList(),
    @SerializedName("videoLessons")
    private val videoLessons: List<VideoLessonDto> = emptyList()
) {
    /**
     * Each list is mapped element by element with its own converter, keeping order.
     */
    fun toDomain(): VideoLessonsDomain {
        return VideoLessonsDomain(
            filters = filters.map { it.toFilterGroup() },
            videoLessons = videoLessons.map { it.toDomain() }
        )
    }
}
