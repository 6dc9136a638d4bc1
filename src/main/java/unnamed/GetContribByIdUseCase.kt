package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib
import kotlinx.coroutines.CoroutineDispatcher

/** A stored contribution, opened again by its id. */
class GetContribByIdUseCase(
    dispatcher: CoroutineDispatcher,
    private val contribRepository: ContribRepository,
) : UseCase<String, ApiResult<Contrib>>(dispatcher) {
    override suspend fun execute(params: String): ApiResult<Contrib> = contribRepository.getContrib(params)
}
