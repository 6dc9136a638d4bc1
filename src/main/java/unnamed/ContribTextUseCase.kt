/*
 * Exposes the repository's contribution text as a use case that takes Unit and returns a String.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class ContribTextUseCase(
    defaultDispatcher: CoroutineDispatcher,
    private val contribRepository: ContribRepository
) : UseCase<Unit, String>(defaultDispatcher) {
    override suspend fun execute(params: Unit) = contribRepository.getContribution()
}
