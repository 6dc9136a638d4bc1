/*
 * Maps a Gson-parsed album disc track into the domain AlbumDiscSong.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.domain.model.album.AlbumDiscSong

data class AlbumDiscSongDto(
    @SerializedName("disk") val disc: Int,
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("order") val order: Int,
    @SerializedName("song") val song: ArtistSongDto?,
) {
    /**
     * A missing song stays null and is not converted.
     */
    fun toAlbumDiscSong() = AlbumDiscSong(
        disc, id, name, order, song?.toDomain()
    )
}
