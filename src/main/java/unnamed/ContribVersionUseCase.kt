/*
 * Fetches a ContribVersion from the remote data source, either by dns and version or by type id
 * and id, depending on which parameter kind is given.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.contrib.ContribVersion
import kotlinx.coroutines.CoroutineDispatcher

class ContribVersionUseCase(
    dispatcher: CoroutineDispatcher,
    private val versionRepository: VersionRemoteDataSource
) : UseCase<ContribVersionParams, ApiResult<ContribVersion>>(dispatcher) {

    override suspend fun execute(params: ContribVersionParams): ApiResult<ContribVersion> {
        return when (params) {
            is ContribVersionParams.ByDns -> {
                // If either dns or version is empty, no request is made and Loading is returned
                // rather than an error.
                if (params.dns.isNotEmpty() && params.version.isNotEmpty()) {
                    versionRepository.getContribVersionByDns(params.dns, params.version)
                } else {
                    ApiResult.Loading
                }
            }
            is ContribVersionParams.ById -> {
                versionRepository.getContribVersionById(params.typeId, params.id)
            }
        }
    }
}
