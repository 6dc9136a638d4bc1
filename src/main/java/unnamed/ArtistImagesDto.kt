package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An artist's "image" object: colour and the picture in three sizes.
 */
data class ArtistImagesDto(
    @SerializedName("color") val color: String? = null,
    @SerializedName("size162") val small: String? = null,
    @SerializedName("size250") val medium: String? = null,
    @SerializedName("size500") val large: String? = null
) {
    fun getImageSet(): String? = listOfNotNull(large, medium, small).firstOrNull()

    fun toDomain() = ImageModel(small.orEmpty(), medium.orEmpty(), large.orEmpty(), color)
}
