package unnamed

/** A user's list as the sync reads it from the server's songbook: ids, name, kind, visibility, time and songs. */
class SongListApiDto(
    val id: Long,
    val name: String?,
    val type: String,
    val isPublic: Boolean?,
    val timestamp: Long?,
    val songs: List<SongApiDto>,
) {
    constructor(songbook: Songbook2) : this(songbook.id, songbook.title, songbook.type ?: ListType.COMMON.idAPI, songbook.isPublic,
        songbook.timestamp, songbook.songs.orEmpty().map { SongApiDto(it) })

    /** The songs, as the pulled songs' check reads them. */
    val songAPIV3s get() = songs
}

typealias SongListApi = SongListApiDto
typealias SongListApiV3 = SongListApiDto
typealias SongGroup = SongListApiDto

/** A song of a songbook: its entry id on the server, the song, version and instrument, and the user's settings. */
class SongApiDto(
    val id: String,
    val songId: String,
    val cifraId: String,
    val type: String,
    val tone: String?,
    val capo: Int,
    val tune: String?,
    val url: String,
    val uuid: String?,
    val name: String,
    val songDns: String,
    val artist: SongbookSongArtist?,
) {
    constructor(song: SongbookSong) : this(song.songbookSongId.toString(), song.songId.toString(), song.cifraId.toString(),
        song.instrumentId.toString(), song.tone, song.capo ?: 0, song.tuning, song.apiUrl, song.uuid, song.songName, song.songDns, song.artist)

    val songUrl get() = url
}
