/*
 * Takes the contrib out of the request and returns the repository's ApiResult unchanged. The
 * dispatcher is only passed up to UseCase.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Use case that sends a contribution through [contribRepository].
 */

class ContributionUseCase (
    dispatcher: CoroutineDispatcher,
    private val contribRepository: ContribRepository
) : UseCase<ContributionRequest, ApiResult<Unit>>(dispatcher){

    override suspend fun execute(request: ContributionRequest): ApiResult<Unit> {
        return contribRepository.contribute(request.contrib)
    }
}
