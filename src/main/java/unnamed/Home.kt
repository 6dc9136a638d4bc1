/*
 * Bundles five content lists: highlights, songs, artists, video lessons and news.
 */
package unnamed

data class Home(
  val highlights: List<Highlight>,
  val songs: List<LessonSong>,
  val artists: List<ArtistInfo>,
  val videoLessons: List<VideoLesson>,
  val news: List<NewsItem>,
)
