/*
 * Use case that passes a Contrib to the repository's submitContrib and returns its ApiResult
 * unchanged; the dispatcher goes to UseCase.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib
import kotlinx.coroutines.CoroutineDispatcher

class ContribFetchUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: ContribRepository
) : UseCase<Contrib, ApiResult<ContribResult>>(dispatcher) {

    override suspend fun execute(params: Contrib): ApiResult<ContribResult> {
        return repository.submitContrib(params)
    }
}
