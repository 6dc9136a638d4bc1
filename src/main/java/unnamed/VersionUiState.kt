/*
 * Immutable UI state holding versions; withVersionList returns a copy with a new list.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.version.Version

data class VersionUiState(
    val versionList: List<Version> = emptyList()
) {
    fun withVersionList(versionList: List<Version>): VersionUiState = copy(versionList = versionList)
}
