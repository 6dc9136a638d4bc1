/*
 * Holds one songbook entry: its ids, song and artist info, scale flag, and chosen or default key
 * settings. Any of those settings may be null.
 */
package unnamed

data class SongbookSong(
    val songbookSongId: Long,
    val cifraId: Long,
    val songId: Long,
    val songDns: String,
    val apiUrl: String,
    val songName: String,
    val artist: SongbookSongArtist,
    val isMinorScale: Boolean,
    val instrumentId: Int,
    val stdTone: String?,
    val tone: String?,
    val capo: Int?,
    val tuning: String?,
    val uuid: String?,
    val lastUpdate: String?
)
