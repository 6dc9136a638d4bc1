package unnamed

import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

data class ArtistSongDto(
    /** ID of the artist song */
    @SerializedName("id") private val id: Long,
    /** ID of the artist lyrics */
    @SerializedName("lyricsId") private val lyricsId: Long,
    /** Name of the artist song */
    @SerializedName("name") private val name: String,
    /** URL of the artist song */
    @SerializedName("url") private val url: String,
    @SerializedName("guitar") private val guitar: Int,
    @SerializedName("bass") private val bass: Int,
    @SerializedName("harmonica") private val harmonica: Int,
    @SerializedName("drums") private val drums: Int,
    @SerializedName("lyrics") private val lyrics: Int,
    @SerializedName("guitarpro") private val guitarPro: Int,
    @SerializedName("sheet") private val sheet: Int,
    @SerializedName("hits") private val hits: Long,
    @SerializedName("videoLessons") private val videoLessons: Int,
    @SerializedName("videoLessonsInstruments") private val videoLessonsInstruments: List<Int?>?,
    @SerializedName("verified") private val isVerified: Boolean
) {
    /** Maps to the domain model; instrument ids that are null or don't resolve are skipped. */
    fun toDomain(): ArtistSong {
        val instruments = videoLessonsInstruments?.mapNotNull { id -> id?.let { Instrument.fromId(it) } }
        return ArtistSong(
            id,
            lyricsId,
            name,
            url,
            guitar,
            bass,
            harmonica,
            drums,
            lyrics,
            guitarPro,
            sheet,
            hits,
            videoLessons,
            instruments,
            isVerified
        )
    }
}
