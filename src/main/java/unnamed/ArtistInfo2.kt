/*
 * Immutable artist record; its toString shows only id, name, url and genre name, omitting the
 * image links and color.
 */
package unnamed

class ArtistInfo2(
    val id: String?,
    val name: String,
    val url: String,
    val genre: Genre?,
    val imageSmall: String?,
    val imageLarge: String?,
    val color: String?
) {
    override fun toString(): String =
        "id: $id name: $name url: $url genre: ${genre?.name} "
}
