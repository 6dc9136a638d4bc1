/*
 * Uploads a contribution file by passing the params' id and file to the repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Contrib request use case
 */
class ContribRequestUseCase(
    dispatcher: CoroutineDispatcher,
    private val contribRepository: ContribRepository
) : UseCase<UploadContribParams, ApiResult<Unit>>(dispatcher) {

    /**
     * The repository's ApiResult is returned as is, with no mapping here.
     */
    override suspend fun execute(params: UploadContribParams): ApiResult<Unit> =
        contribRepository.uploadContrib(params.contribId, params.file)
}
