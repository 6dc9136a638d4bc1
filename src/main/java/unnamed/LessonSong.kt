package unnamed

/**
 * A song in the top lists and lessons, with its artist when the server gives one.
 */
data class LessonSong(
    val artist: ArtistInfo?,
    val id: Long,
    val name: String,
    val url: String,
    val hits: Long,
    val isVerified: Boolean = false
)
