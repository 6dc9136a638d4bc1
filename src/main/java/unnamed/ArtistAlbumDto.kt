/*
 * Gson-mapped album payload that converts itself into the ArtistAlbum model, passing every field
 * through unchanged except the nested image and the release year.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ArtistAlbumDto(
    @SerializedName("artistName") private val artistName: String,
    @SerializedName("discs") private val discs: Int,
    @SerializedName("dns") private val dns: String,
    @SerializedName("id") private val id: Long,
    @SerializedName("image") private val image: ArtistAlbumImgDto,
    @SerializedName("recordCompany") private val recordCompany: String,
    @SerializedName("releaseYear") private val releaseYear: Int?,
    @SerializedName("title") private val title: String,
    @SerializedName("totalSongs") private val totalSongs: Int,
    @SerializedName("totalSongsRelated") private val totalSongsRelated: Int,
    @SerializedName("url") private val url: String,
) {
    /**
     * A missing or non-positive release year becomes null, so 0 maps to null while 1998 is kept;
     * the image DTO is converted through its own toArtistAlbumImg.
     */
    fun toModel(): ArtistAlbum {
        return ArtistAlbum(
            artistName = artistName,
            discs = discs,
            dns = dns,
            id = id,
            image = image.toArtistAlbumImg(),
            recordCompany = recordCompany,
            releaseYear = releaseYear?.takeIf { it > 0 },
            title = title,
            totalSongs = totalSongs,
            totalSongsRelated = totalSongsRelated,
            url = url,
        )
    }
}
