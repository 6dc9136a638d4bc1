/*
 * Passes each SyncAction straight to the repository's sync and returns its Result unchanged.
 */
package unnamed

class SongbookUseCase(
    dispatcher: CoroutineDispatcher,
    private val songbookRepository: SongbookRepository
): UseCase<SyncAction, Result<SongbookSyncResult>>(dispatcher) {

    override suspend fun execute(params: SyncAction): Result<SongbookSyncResult> {
        return songbookRepository.sync(params)
    }
}
