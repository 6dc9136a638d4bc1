package unnamed

import com.fennenex.cifraclub.domain.model.contrib.ContribVersion
import com.google.gson.annotations.SerializedName

/** A version's sheet with its data, as the versions API gives it. */
data class CifraDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("capo") val capo: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("tuning") val tuning: String? = null,
    @SerializedName("authors") val authors: String = "",
    @SerializedName("type") val type: Int? = null,
    @SerializedName("artistId") val artistId: Long,
    @SerializedName("artistName") val artistName: String,
    @SerializedName("songId") val songId: Long,
    @SerializedName("songName") val songName: String,
) {
    fun toContribVersion() = ContribVersion(capo, content, id, key, name, tuning, authors, type, artistName, artistId, songName, songId)
}
