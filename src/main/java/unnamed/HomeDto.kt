package unnamed

import com.google.gson.annotations.SerializedName

data class HomeDto(
    @SerializedName("highlights")
    private val highlightsList: HighlightListDto? = null,
    @SerializedName("songs")
    private val songs: List<SongDto2>? = null,
    @SerializedName("artists")
    private val artists: List<ArtistInfoDto>? = null,
    @SerializedName("videoLessons")
    private val videoLessons: List<VideoLessonDto>? = null,
    @SerializedName("news")
    private val news: List<NewsDto>? = null
) {

    /**
     * Transforms DTO to a Domain Model.
     */
    fun toDomain() = HomeData(
        highlights = highlightsList?.getHighlights()?.map { it.toDomain() } ?: emptyList(),
        songs = songs?.map { it.toSong() } ?: emptyList(),
        artists = artists?.map { it.toDomain() } ?: emptyList(),
        videoLessons = videoLessons?.map { it.toDomain() } ?: emptyList(),
        news = news?.map { it.toNews() } ?: emptyList()
    )
}
