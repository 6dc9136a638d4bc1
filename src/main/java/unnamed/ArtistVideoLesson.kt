/*
 * Immutable record describing one video lesson; song may be null, and equality compares every
 * field.
 */
package unnamed

data class ArtistVideoLesson(
    val id: Long,
    val youtubeId: String,
    val videoTitle: String,
    val artistName: String,
    val versionLabel: String,
    val thumbUrl: String,
    val viewCount: Long,
    val videoDuration: Int,
    val instrumentsId: List<String>,
    val song: LessonSong?,
    val urlApi: String
)
