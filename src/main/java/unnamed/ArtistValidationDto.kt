/*
 * Gson-mapped artist record with every field nullable, turned into a domain SearchArtist by
 * passing slug as dns and keeping only the px162 image, or null when there is no image.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.domain.model.search.SearchArtist

data class ArtistValidationDto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("image")
    val image: ImagesDto? = null
) {

    fun toSearchArtist(): SearchArtist {
        return SearchArtist(
            dns = slug,
            id = id,
            name = name,
            image = image?.px162
        )
    }
}
