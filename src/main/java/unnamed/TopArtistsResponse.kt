package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The /v3/top/artists answer.
 */
data class TopArtistsResponse(
    @SerializedName("moreResults") val moreResults: Boolean = false,
    @SerializedName("artists") val artists: List<ArtistInfoDto> = listOf()
)
