package unnamed

/** A songbook as the server sends it: a user's list with its songs (also a shared, public one). */
data class Songbook2(
    val id: Long,
    val title: String?,
    val isPublic: Boolean?,
    val songs: List<SongbookSong>?,
    val type: String? = null,
    val timestamp: Long? = null,
)
