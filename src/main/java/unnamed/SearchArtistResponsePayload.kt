package unnamed

import com.google.gson.annotations.SerializedName

/** The artists an artist search found. */
data class SearchArtistResponsePayload(@SerializedName("docs") val artists: List<SearchArtistDocDto>?)

data class SearchArtistDocDto(
    @SerializedName("art") val name: String?,
    @SerializedName("iar") val id: Long?,
    @SerializedName("url") val seoName: String?,
    @SerializedName("img") val imageUrl: String?,
)
