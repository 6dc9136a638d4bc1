package unnamed

import java.util.LinkedHashMap

class VideoRepositoryImpl(private val api: VideoSearchApi) : QueryDataSource {
    override suspend fun search(queryMap: LinkedHashMap<String, String>): YoutubeStatisticsDto = api.fetchVideos(queryMap)

    override suspend fun searchSuggestions(queryMap: LinkedHashMap<String, String>): YoutubeSearchResponse =
        api.searchVideos(queryMap)
}
