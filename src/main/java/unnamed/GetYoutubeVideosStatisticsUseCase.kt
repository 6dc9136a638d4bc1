package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** Views and duration of the videos found, in the same order. */
class GetYoutubeVideosStatisticsUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: QueryDataSource,
) : UseCase<List<YoutubeVideoInfo>, List<YoutubeStatisticsItem>>(dispatcher) {
    override suspend fun execute(params: List<YoutubeVideoInfo>): List<YoutubeStatisticsItem> {
        if (params.isEmpty()) return emptyList()
        val byId = repository.search(linkedMapOf(
            "part" to "statistics,contentDetails",
            "id" to params.joinToString(",") { it.youtubeVideoId.videoId },
        )).items.associateBy { it.id }
        return params.map { byId.getValue(it.youtubeVideoId.videoId) }
    }
}
