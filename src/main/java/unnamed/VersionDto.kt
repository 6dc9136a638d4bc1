package unnamed

import com.fennenex.cifraclub.domain.model.version.Version
import com.google.gson.annotations.SerializedName

/** One version of a song's sheet for an instrument; blocked ones carry the reason. */
data class VersionDto(
    @SerializedName("blocked") val blocked: Boolean = false,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("slug") val slug: String,
) {
    fun toVersion() = Version(blocked, id, name, reason.orEmpty(), slug)
}
