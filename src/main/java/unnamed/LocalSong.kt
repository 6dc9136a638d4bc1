package unnamed

/** An audio file on the device; duration in milliseconds. */
data class LocalSong(
    val id: Long,
    val title: String,
    val artist: String,
    val path: String,
    @get:JvmName("durationMs") val duration: Int,
    val albumArtPath: String?,
) : PlayableSong {
    override fun getDataSource() = path
    override fun getDuration() = duration
}
