package unnamed

import com.fennenex.cifraclub.backend.api.cifraClub.objs.apiModel.DataBusinessFacade

internal class SaveCifraIntoListUseCase(
    dispatcher: CoroutineDispatcher,
    private val getTabsLimitStateUseCase: ListLimitChecker,
) : UseCase<SaveCifraParams, Result<Unit, FavoriteError>>(dispatcher) {

    override suspend fun execute(params: SaveCifraParams): Result<Unit, FavoriteError> {
        // A reached limit returns LIMIT_REACHED before any database query or save.
        val listLimitState = getTabsLimitStateUseCase.checkListLimit(params.songListId)
        return if (listLimitState == LimitState.REACHED) Result.Err(FavoriteError.LIMIT_REACHED)
        else {
            // Only the favourites list is checked for an existing entry before saving.
            if (params.songListId == SongListType.FAVORITE.getIdLocal() &&
                EntityUploader().querySongs(params.songListId, params.songBO.songBO.artistBO.id.toInt(), 50).size > 0
            ) {
                Result.Err(FavoriteError.CIFRA_ALREADY_IN_FAVORITES)
            } else {
                val cifraApi: SongApi = DataBusinessFacade.getCifraApiByBusinessObject(params.songBO)
                val cifraIdSalvo: Long = EntityUploader().saveSong(cifraApi, params.songListId, true)

                // saveSong returns -1 on failure, which maps to DATABASE_EXCEPTION.
                if (cifraIdSalvo == -1L) Result.Err(FavoriteError.DATABASE_EXCEPTION)
                else Result.Ok(Unit)
            }
        }
    }
}
