package unnamed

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
    @SerializedName("dns") val artistUrl: String?
)
