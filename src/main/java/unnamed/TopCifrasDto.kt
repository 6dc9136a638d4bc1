/*
 * Gson model holding a songs list and a moreResults flag, each with a default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TopCifrasDto(
    @SerializedName("moreResults")
    private val moreResults: Boolean = true,
    @SerializedName("songs")
    val songs: List<SongDto2> = listOf(),
)
