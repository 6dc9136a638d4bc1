/*
 * Combines two use cases: it fetches video info for the given string, then fetches statistics for
 * that info, and merges each pair into a YoutubeVideo.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class GetYoutubeVideosFromWebUseCase(
    dispatcher: CoroutineDispatcher,
    private val infoUseCase: GetYoutubeVideosInfoUseCase,
    private val statisticsUseCase: GetYoutubeVideosStatisticsUseCase
) : UseCase<String,List<YoutubeVideo>>(dispatcher) {
    override suspend fun execute(params: String): List<YoutubeVideo> {
        val videosInfo = infoUseCase(params)
        val videosStatistics = statisticsUseCase(videosInfo)
        val result: MutableList<YoutubeVideo> = mutableListOf()
        val videosCount = videosInfo.count()
        // Entries are paired by index, so the statistics list must be in the same order as the
        // info and at least as long; id, view count and duration come from statistics, and title
        // and thumbnail come from info.
        for (i in 0 until videosCount) {
            val vInfo = videosInfo[i]
            val vStatistic = videosStatistics[i]
            result.add(YoutubeVideo(
                id = vStatistic.id,
                title = vInfo.youtubeVideoSnippet.title,
                viewCount = vStatistic.statistics.viewCount,
                thumb = vInfo.youtubeVideoSnippet.youtubeVideoThumbnails.thumb.url,
                duration = vStatistic.contentDetails.duration
            ))
        }
        return result
    }
}
