/*
 * Wraps the Gson-read "response" field and maps its items to SearchSong models, yielding an empty
 * list when items is null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.domain.model.search.SearchSong

data class SearchSongResultDto(
    @SerializedName("response") private val response: SearchSongResponse
) {

    fun getSearchSongs() = response.items?.map {
        SearchSong(
            id = it.songId,
            songName = it.songName,
            songDns = it.songDns
        )
    } ?: emptyList()

}
