package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An artist's header picture and its colour.
 */
data class ArtistHeadImageDto(
    @SerializedName("url") val url: String? = null,
    @SerializedName("color") val color: String? = null
) {
    fun toDomain() = ArtistInfoHeadImage(url.orEmpty(), color.orEmpty())
}
