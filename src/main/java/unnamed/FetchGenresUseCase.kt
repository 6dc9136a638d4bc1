/*
 * Takes no input and returns the genres repository's ApiResult unchanged; the dispatcher is only
 * passed on to UseCase.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class FetchGenresUseCase(
    private val genresRepository: GenresRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, ApiResult<Genres>>(ioDispatcher) {

    override suspend fun execute(params: Unit): ApiResult<Genres> {
        return genresRepository.getGenres()
    }

}
