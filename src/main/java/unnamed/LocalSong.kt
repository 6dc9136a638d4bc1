package unnamed

/** An audio file on the device; duration in milliseconds. */
data class LocalSong(
    val id: Long,
    val title: String,
    val artist: String,
    val path: String,
    val duration: Int,
    val albumArtPath: String?,
)
