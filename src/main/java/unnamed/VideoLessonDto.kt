package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so the class can be built with no arguments; artist, images and song
 * start as empty instances, not null, but remain nullable.
 */
data class VideoLessonDto(
    @SerializedName("apiURL")
    private var apiURL: String = "",
    @SerializedName("artist")
    private var artist: VideoLessonArtistDto? = VideoLessonArtistDto(),
    @SerializedName("cc")
    private var cc: Boolean = true,
    @SerializedName("date")
    private var date: String = "",
    @SerializedName("duration")
    private var duration: Int = 0,
    @SerializedName("genre")
    private var genre: GenreDto? = null,
    @SerializedName("id")
    private var id: Long = 0L,
    @SerializedName("images")
    private var images: VideoLessonImagesDto? = VideoLessonImagesDto(),
    @SerializedName("instruments")
    private var instruments: List<String> = emptyList(),
    @SerializedName("level")
    private var level: Int = 0,
    @SerializedName("song")
    private var song: VideoLessonSongDto? = VideoLessonSongDto(),
    @SerializedName("subType")
    private var subType: String = "",
    @SerializedName("subTypeId")
    private var subTypeId: Int = 0,
    @SerializedName("teachers")
    private var teachers: List<Int> = emptyList(),
    @SerializedName("title")
    private var title: String = "",
    @SerializedName("type")
    private var type: String = "",
    @SerializedName("url")
    private var url: String = "",
    @SerializedName("urlApi")
    private var urlApi: String = "",
    @SerializedName("urlSite")
    private var urlSite: String = "",
    @SerializedName("version")
    private var version: VideoLessonVersionDto2? = null,
    @SerializedName("videolessonURL")
    private var videolessonURL: String = "",
    @SerializedName("views")
    private var views: Long = 0L,
    @SerializedName("youtubeId")
    private var youtubeId: String = ""
) {
    // Only ten values reach the domain model; apiURL, cc, date, genre, instruments, level,
    // subType, subTypeId, teachers, type, urlSite, version and videolessonURL are dropped. A null
    // images, artist or song leaves the matching result field null rather than empty, so images =
    // null gives imageUrl = null.
    fun toDomain(): VideoLesson =
        VideoLesson(
            id = id,
            title = title,
            youtubeId = youtubeId,
            url = url,
            imageUrl = images?.imgmq,
            views = views,
            duration = duration,
            artist = artist?.toDomain(),
            song = song?.toLessonSong(),
            urlApi = urlApi
        )
}
