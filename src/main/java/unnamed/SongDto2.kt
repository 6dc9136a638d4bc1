/*
 * Gson model of a song as returned in JSON, converted to the lesson domain song.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Represents a song info.
 * @param name the name of the song.
 */
data class SongDto2(
    @SerializedName("artist") val artist: ArtistInfoDto? = null,
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("mod") val mod: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("hits") val hits: Long = 0L,
    @SerializedName("verified") val isVerified: Boolean = false
) {

    /**
     * A missing artist becomes a null artist; mod is not carried into the domain object.
     */
    fun toSong() = LessonSong(artist?.toDomain(), id, name, url, hits, isVerified)
}
