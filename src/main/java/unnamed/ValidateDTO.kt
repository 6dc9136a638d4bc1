/*
 * Gson-mapped response holding artist and song lists, turned into a SearchResult domain object.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ValidateDTO(
    @SerializedName(value = "artists") private val artists: List<ArtistValidationDto>? = null,
    @SerializedName(value = "songs") private val songs: List<TrackDto>? = null,
) {

    /**
     * Absent or null lists become empty lists, so the result never holds a null list.
     */
    fun toDomain(): SearchResult {
        return SearchResult(
            songs = songs?.map { it.toSearchSong() } ?: emptyList(),
            artists = artists?.map { it.toSearchArtist() } ?: emptyList(),
        )
    }

}
