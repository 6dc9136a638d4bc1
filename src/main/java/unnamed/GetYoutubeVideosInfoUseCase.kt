/*
 * Turns search text into YouTube video info. GetVideosQueryInfoUseCase first builds a query from
 * the string, then QueryDataSource.searchSuggestions runs it, and only the items list is returned.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class GetYoutubeVideosInfoUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: QueryDataSource,
    private val getYoutubeVideosQueryInfoUseCase: GetVideosQueryInfoUseCase,
) : UseCase<String, List<YoutubeVideoInfo>>(dispatcher) {
    public override suspend fun execute(
        params: String
    ): List<YoutubeVideoInfo> {
        return repository.searchSuggestions(
            getYoutubeVideosQueryInfoUseCase.invoke(params)
        ).items
    }
}
