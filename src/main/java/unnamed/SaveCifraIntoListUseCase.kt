/*
 * Saves a song into a list as a use case run on the given dispatcher, returning success or a typed
 * error. It checks the list limit first, then, only for the favorites list, rejects a song already
 * stored there. Otherwise it converts the song to its API form and stores it.
 */
package unnamed

import com.fennenex.cifraclub.backend.api.cifraClub.objs.apiModel.DataBusinessFacade
import kotlinx.coroutines.CoroutineDispatcher

class SaveCifraIntoListUseCase(
    dispatcher: CoroutineDispatcher,
    private val getTabsLimitStateUseCase: ListLimitChecker,
) : UseCase<SaveCifraIntoListParams, Result2<FavoriteError, Unit>>(dispatcher) {

    override suspend fun execute(params: SaveCifraIntoListParams): Result2<FavoriteError, Unit> {
        val listLimitState = getTabsLimitStateUseCase.checkListLimit(params.listId)
        return if (listLimitState == LimitState.REACHED) Failure(FavoriteError.LIMIT_REACHED)
        else {
            if (params.listId == ListType.FAVORITE.idLocal.toLong() &&
                EntityUploader().loadCifraEntities(params.listId, params.cifra.cifraData.apiID.toInt(), 50).size > 0
            ) {
                Failure(FavoriteError.CIFRA_ALREADY_IN_FAVORITES)
            } else {
                val cifraApi = DataBusinessFacade.getCifraApiByBusinessObject(params.cifra)
                val cifraIdSalvo: Long = EntityUploader().saveCifraEntity(cifraApi, params.listId, true)

                // A -1 id from saveCifraEntity marks a failed save and maps to DATABASE_EXCEPTION.
                if (cifraIdSalvo == -1L) Failure(FavoriteError.DATABASE_EXCEPTION)
                else Success(Unit)
            }
        }
    }
}
