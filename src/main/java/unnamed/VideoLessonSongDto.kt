/*
 * Gson-mapped video lesson song that falls back to defaults for absent fields and converts to the
 * domain LessonSong.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VideoLessonSongDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("artist") val artist: VideoLessonArtistDto = VideoLessonArtistDto(),
) {
    /**
     * Passes the converted artist, then id, name and url, and a fixed 0L last.
     */
    fun toLessonSong(): LessonSong {
        return LessonSong(
            artist.toDomain(),
            id,
            name,
            url,
            0L
        )
    }
}
