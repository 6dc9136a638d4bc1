/*
 * Maps an album detail response into the domain AlbumDetail. Gson fills the properties by their
 * serialized names, and toAlbumDetail copies the fields the domain model needs.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.domain.model.album.AlbumDetail

/**
 * Data transfer object of an album detail.
 */
data class AlbumDetailDto (
    @SerializedName("artistName") val artistName: String,
    @SerializedName("discs") val discs: List<AlbumDiscDto>,
    @SerializedName("dns") val dns: String,
    @SerializedName("url") val url: String,
    @SerializedName("id") val albumId: Long,
    @SerializedName("image") val image: ArtistAlbumImgDto?,
    @SerializedName("recordCompany") val recordCompany: String,
    @SerializedName("releaseYear") val releaseYear: Int?,
    @SerializedName("title") val title: String,
    @SerializedName("totalSongs") val totalSongs: Int,
    @SerializedName("totalSongsRelated") val totalSongsRelated: Int
) {
    /**
     * The image is converted twice: once for albumImage and once to read its color. A null image
     * leaves both null, and each disc is mapped through toAlbumDisc in order.
     */
    fun toAlbumDetail() = AlbumDetail(
        albumName = title,
        artistName = artistName,
        songsCount = totalSongs,
        releaseYear = releaseYear,
        albumImage = image?.toArtistAlbumImg(),
        color = image?.toArtistAlbumImg()?.color,
        discSongs = discs.map { it.toAlbumDisc() },
        dns = url
    )
}
