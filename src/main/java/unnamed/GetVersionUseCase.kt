package unnamed

import com.fennenex.cifraclub.domain.model.version.Version
import kotlinx.coroutines.CoroutineDispatcher

/** The versions a song already has for the chosen instrument. */
class GetVersionUseCase(
    dispatcher: CoroutineDispatcher,
    private val versionRepository: VersionRemoteDataSource,
) : UseCase<VersionParams, ApiResult<List<Version>>>(dispatcher) {
    override suspend fun execute(params: VersionParams): ApiResult<List<Version>> =
        versionRepository.getVersions(params.instrumentId, params.musicId)
}
