/*
 * Fetches version data through CifraService and maps each response to a domain model, with each of
 * the three calls wrapped by RequestRunner.execute so results come back as ApiResult.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.contrib.ContribVersion
import com.fennenex.cifraclub.domain.model.version.Version

class VersionRepositoryImpl(
    private val versionDataSource: CifraService
) : VersionRemoteDataSource {

    override suspend fun getVersions(instrument: Int, songId: Long): ApiResult<List<Version>> = RequestRunner.execute {
        versionDataSource.getVersionList(instrument, songId).toVersions()
    }

    override suspend fun getContribVersionByDns(artistDns: String, songDns: String): ApiResult<ContribVersion> =
        RequestRunner.execute {
            versionDataSource.getOriginalLyrics(artistDns, songDns).toContribVersion()
        }

    override suspend fun getContribVersionById(instrument: Int, versionId: Long): ApiResult<ContribVersion> = RequestRunner.execute {
        // Argument order here is versionId before instrument, the reverse of this method's
        // parameters, and tags are stripped.
        versionDataSource.getCifra(versionId, instrument, strippingTags = true).toContribVersion()
    }
}
