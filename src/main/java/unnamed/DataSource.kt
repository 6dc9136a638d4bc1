/*
 * Suspending contract to fetch a limited lesson list or resolve one lesson.
 */
package unnamed

interface DataSource {

    suspend fun fetchList(limit: Int, params: Map<String, String?>): ApiResult<VideoLessonsDomain>

    suspend fun resolveDns(dns: String): ApiResult<VideoLesson>
}
