package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.google.gson.annotations.SerializedName

/**
 * One song found by a search.
 */
class SearchItem(
    @SerializedName("id_song") val songId: Int,
    @SerializedName("txt") val songName: String?,
    @SerializedName("url") val songUrl: String?,
    @SerializedName("id_artist") val artistId: Int,
    @SerializedName("art") val artistName: String?,
    @SerializedName("dns") val artistUrl: String?,
    /** The stored song of a history row (null for a search hit). */
    @Transient val cifra: CifraApiV2Entity? = null
) : SongAndArtistKeyProvider {
    constructor(cifra: CifraApiV2Entity) : this(cifra.id?.toIntOrNull() ?: 0, cifra.songName, cifra.songUrl, 0, cifra.artistName, cifra.artistUrl, cifra)

    // The names the search tab reads them by.
    val txt get() = songName.orEmpty()
    val url get() = songUrl.orEmpty()
    val dns get() = artistUrl.orEmpty()
    val artist get() = artistName.orEmpty()

    // The names the add-songs screen reads them by: a hit's id and kind ("tipo"), the key a stored
    // song of the same artist and song has, and the hit's mark in the list being filled.
    val id get() = songId
    @SerializedName("tipo") val type: Int = 0
    override val songAndArtistKey get() = "$songUrl###$artistUrl"
    @Transient var status: SearchItemStatus = SearchItemStatus.ADDED
}
