/*
 * Holds an artist's id, name and url, plus optional genre and images.
 */
package unnamed

data class ArtistInfo(
    val id: Long,
    val name: String,
    val genre: Genre2?,
    val url: String,
    val images: ImageModel?,
    val headImage: ArtistInfoHeadImage?
)
