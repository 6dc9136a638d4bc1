package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.google.gson.annotations.SerializedName

data class TrackDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
) {
    fun toSearchSong() = SearchSong(id = id, songName = name, songDns = slug)
}
