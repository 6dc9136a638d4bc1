/*
 * Gson fills the list from the "versions" JSON array, and each entry is mapped in order to a
 * domain Version.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.domain.model.version.Version

data class VersionsDto(
    @SerializedName("versions")
    private val versions: List<VersionDto>
) {
    fun toVersions(): List<Version> = versions.map { it.toVersion() }
}
