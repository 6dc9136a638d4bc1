/*
 * Gson DTO for an artist album image. JSON keys map onto private fields, which are only exposed by
 * building the domain ArtistAlbumImg in toArtistAlbumImg.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.domain.model.artist.ArtistAlbumImg

data class ArtistAlbumImgDto(
    @SerializedName("color") private var color: String?,
    @SerializedName("height") private var height: Int,
    @SerializedName("width") private var width: Int,
    @SerializedName("image") private var image: String,
    @SerializedName("imageHQ") private var imageHq: String?,
    @SerializedName("thumb") private var thumb: String
) {

    /**
     * Copies every field unchanged except color, which becomes null when it is missing, empty or
     * only whitespace.
     */
    fun toArtistAlbumImg(): ArtistAlbumImg {
        return ArtistAlbumImg(
            color = color.takeUnless { it.isNullOrBlank() },
            height = height,
            width = width,
            image = image,
            imageHq = imageHq,
            thumb = thumb,
        )
    }
}
