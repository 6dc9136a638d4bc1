package unnamed

class LearnRepositoryImpl (private val learnDataSource: LearnDataSource) : DataSource {
    override suspend fun getVideoLesson(args: String): ApiResult<VideoLesson> {
        return safeApiCall { learnDataSource.resolveDns(args).toDomain() }
    }

    override suspend fun getVideoLessons(version: Int, args: Map<String, String>): ApiResult<VideoLessonsDomain> {
        return safeApiCall { learnDataSource.fetchList(version, args).toDomain() }
    }
}
