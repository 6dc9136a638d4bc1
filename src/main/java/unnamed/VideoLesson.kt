/*
 * Holds one video lesson with views, duration, API url and optional artist and song.
 */
package unnamed

data class VideoLesson(
    val id: Long,
    val title: String,
    val youtubeId: String,
    val url: String,
    val imageUrl: String?,
    val views: Long,
    val duration: Int,
    val artist: ArtistInfo?,
    val song: LessonSong?,
    val urlApi: String
)
