package unnamed

import com.google.gson.annotations.SerializedName

/** The video search answer: one [YoutubeVideoInfo] per video found. */
data class YoutubeSearchResponse(val items: List<YoutubeVideoInfo>)

data class YoutubeVideoId(val videoId: String)

data class YoutubeVideoThumbnails(@SerializedName("medium") val thumb: YoutubeThumbnail)

data class YoutubeThumbnail(val url: String)

/** The videos answer: views and duration of each video asked for. */
data class YoutubeStatisticsDto(val items: List<YoutubeStatisticsItem>)

data class YoutubeStatisticsItem(
    val id: String,
    val statistics: YoutubeVideoStatistics,
    val contentDetails: YoutubeContentDetails
)

data class YoutubeContentDetails(val duration: String)
