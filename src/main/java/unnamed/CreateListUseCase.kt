package unnamed

import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Makes a new common list under the name given and queues it for the server; gives its local id. */
class CreateListUseCase(private val dispatcher: CoroutineDispatcher) : UseCase<String, Long>(dispatcher) {
    override suspend fun execute(params: String): Long = withContext(dispatcher) {
        SongListRepository2().saveSongList(SongListApiV2Entity(null, params, ArrayList(), ListType.COMMON.idLocal), true, 0)
    }
}
