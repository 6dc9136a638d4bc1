/*
 * Use case that uploads a CifraApiV2Entity through a new EntityUploader created on each execute
 * call.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import kotlinx.coroutines.CoroutineDispatcher

class EntityUploadUseCase(dispatcher: CoroutineDispatcher) : UseCase<CifraApiV2Entity, Unit>(dispatcher) {

    override suspend fun execute(params: CifraApiV2Entity) {
        val uploader = EntityUploader()
        uploader.upload(params)
    }
}
