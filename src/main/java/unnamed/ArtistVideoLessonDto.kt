package unnamed

import com.google.gson.annotations.SerializedName

data class ArtistVideoLessonDto(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("youtubeId")
    private var youtubeId: String,
    @SerializedName("title")
    private var title: String,
    @SerializedName("artist")
    private var artistInfo: ArtistInfoVideoLessonDto = ArtistInfoVideoLessonDto(),
    @SerializedName("views")
    private var viewsCount: Long,
    @SerializedName("duration")
    private var videoDuration: Int,
    @SerializedName("images")
    private var images: ArtistImagesDto = ArtistImagesDto(),
    @SerializedName("version")
    private var version: VideoLessonVersionDto? = null,
    @SerializedName("instruments")
    private var instruments: List<String>? = null,
    @SerializedName("song")
    private var song: VideoLessonSongDto? = null,
    @SerializedName("urlApi")
    private var urlApi: String
) {
    /**
     * Fills gaps with fixed defaults: a null version gives an empty label, null instruments an
     * empty list, and a null song stays null; orEmpty replaces a null image set with its empty
     * value.
     */
    fun toDomain(): ArtistVideoLesson {
        return ArtistVideoLesson(
            id = this.id,
            youtubeId = this.youtubeId,
            videoTitle = this.title,
            artistName = this.artistInfo.toModel().name,
            versionLabel = this.version?.label ?: "",
            thumbUrl = this.images.getImageSet().orEmpty(),
            viewCount = this.viewsCount,
            videoDuration = this.videoDuration,
            instrumentsId = this.instruments ?: emptyList(),
            song = this.song?.toLessonSong(),
            urlApi = this.urlApi
        )
    }
}
