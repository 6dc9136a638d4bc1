/*
 * Gson DTO for one album disc, converted to the domain AlbumDisc by mapping each song DTO.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.domain.model.album.AlbumDisc

data class AlbumDiscDto(
    @SerializedName("songs")
    private val songs: List<AlbumDiscSongDto>
) {
    fun toAlbumDisc(): AlbumDisc {
        return AlbumDisc(songs.map { it.toAlbumDiscSong() })
    }


}
