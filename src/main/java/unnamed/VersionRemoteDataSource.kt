/*
 * Suspending remote lookups of song versions by instrument and song id, and of contributed
 * versions by artist and song DNS or by instrument and version id, each returned inside ApiResult.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.contrib.ContribVersion
import com.fennenex.cifraclub.domain.model.version.Version

interface VersionRemoteDataSource {
    suspend fun getVersions(
        instrument: Int,
        songId: Long,
    ): ApiResult<List<Version>>

    suspend fun getContribVersionByDns(
        artistDns: String,
        songDns: String,
    ): ApiResult<ContribVersion>

    suspend fun getContribVersionById(
        instrument: Int,
        versionId: Long,
    ): ApiResult<ContribVersion>
}
