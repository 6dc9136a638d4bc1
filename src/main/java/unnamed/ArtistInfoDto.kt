package unnamed

import com.google.gson.annotations.SerializedName

data class ArtistInfoDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("hits") val hits: Int,
    @SerializedName("genre") val genre: GenreDto?,
    @SerializedName(value = "image") val images: ArtistImagesDto?,
    @SerializedName("headImage") val headImage : ArtistHeadImageDto?
) {
    fun toDomain(): ArtistInfo {
        // Images are mapped only when getImageSet() is non-null, and the plain let (not ?.let)
        // still builds ArtistInfo with images = null; a head image whose imageUrl is empty also
        // becomes null.
        return images?.takeIf { it.getImageSet() != null }
            ?.toDomain()
            .let { artistImages ->
                ArtistInfo(
                    id = id,
                    name = name,
                    genre = genre?.toGenre(),
                    url = url,
                    images = artistImages,
                    headImage = headImage?.toDomain()?.takeIf { it.imageUrl.isNotEmpty() }
                )
            }
    }

    /**
     * Labels differ from the property names: hits prints as hitsCount, and images and headImage
     * print as imagesDto and headImageDto.
     */
    override fun toString(): String {
        return "ArtistInfoDto(" +
            "id=$id, " +
            "name=$name, " +
            "url=$url, " +
            "hitsCount=$hits, " +
            "genre=$genre, " +
            "imagesDto=$images, " +
            "headImageDto=$headImage)"
    }
}
