/*
 * Gson model whose songs JSON array maps to songDtos, null by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ArtistSongsDto(
    @SerializedName("songs")
    val songDtos: List<ArtistSongDto>? = null
)
