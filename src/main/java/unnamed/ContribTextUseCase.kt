package unnamed

class ContribTextUseCase(
    defaultDispatcher: AppDispatcher,
    private val contribRepository: ContribRepository
) : UseCase<Unit, String>(defaultDispatcher) {
    /**
     * Params are Unit; the repository result is returned unchanged.
     */
    override suspend fun loadContribution(params: Unit) = contribRepository.getContribution()
}
