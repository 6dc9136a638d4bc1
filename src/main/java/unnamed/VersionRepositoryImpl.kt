package unnamed

import com.fennenex.cifraclub.domain.model.contrib.ContribVersion
import com.fennenex.cifraclub.domain.model.version.Version

class VersionRepositoryImpl(
    private val versionDataSource: CifraService
) : VersionRemoteDataSource {
    override suspend fun getVersions(id: Int, accessTs: Long): ApiResult<List<Version>> = resultOf {
        versionDataSource.getVersions(id, accessTs).toVersions()
    }

    override suspend fun getVersionDetailsByDns(dns: String, versionId: String): ApiResult<ContribVersion> =
        resultOf {
            versionDataSource.getVersionDetailsByDns(dns, versionId).toContribVersion()
        }

    override suspend fun getVersionDetailsById(id: Int, ts: Long): ApiResult<ContribVersion> = resultOf {
        versionDataSource.getVersionDetailsById(ts = ts, id = id, embed = true).toContribVersion()
    }
}
