package unnamed

/**
 * Use case that sends a contribution through [contribRepository].
 */

class ContributionUseCase (
    dispatcher: CoroutineDispatcher,
    private val contribRepository: ContribRepository
) : UseCase<ContributionParams, Unit>(dispatcher){

    /**
     * Only the payload is sent, and the repository's Result is returned unchanged.
     */
    override suspend fun execute(params: ContributionParams): Result<Unit> {
        return contribRepository.contribute(params.payload)
    }
}
