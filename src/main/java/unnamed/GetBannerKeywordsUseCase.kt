package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The targeting keywords of a screen's banners: its artist and genre, when it has them.
 */
class GetBannerKeywordsUseCase(dispatcher: CoroutineDispatcher) :
    UseCase<GetBannerKeywordsParams?, Map<String, String>>(dispatcher) {
    override suspend fun execute(params: GetBannerKeywordsParams?): Map<String, String> =
        listOfNotNull(params?.artistUrl?.let { "artist" to it }, params?.genreUrl?.let { "genre" to it }).toMap()
}
