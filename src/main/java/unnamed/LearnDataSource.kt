package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The video lessons of the /v3 API: a filtered page of lessons with the filters offered, and one lesson by its address. */
interface LearnDataSource {
    @GET("/v3/videolessons")
    suspend fun fetchList(@Query("limit") limit: Int, @QueryMap args: Map<String, String>): VideoLessonsDto

    @GET("/v3/videolessons/{dns}")
    suspend fun resolveDns(@Path("dns") dns: String): VideoLessonDto
}

/** The lessons' source the learn screen reads. */
typealias VideoLessonDataSource = DataSource

/** A page of video lessons and the filter groups (lesson type first) that narrow it. */
data class VideoLessonsDomain(val filters: List<VideoLessonFilterGroup>, val videoLessons: List<VideoLesson>)

/** One choice of a filter group: its id is the value sent for the group's key. */
data class VideoLessonFilterItem(val id: String, val name: String)
