/*
 * Passes lesson requests to LearnDataSource, maps each response to a domain model, and wraps each
 * call in safeApiCall to return an ApiResult.
 */
package unnamed

class LearnRepositoryImpl (private val learnDataSource: LearnDataSource) : DataSource {
    override suspend fun resolveDns(dns: String): ApiResult<VideoLesson> {
        return safeApiCall { learnDataSource.resolveDns(dns).toDomain() }
    }

    override suspend fun fetchList(limit: Int, params: Map<String, String?>): ApiResult<VideoLessonsDomain> {
        // Entries with null values are removed before the call, so {a=1, b=null} is sent as {a=1}.
        return safeApiCall { learnDataSource.fetchList(limit, params.filterValues { it != null }.mapValues { it.value!! }).toDomain() }
    }
}
