/*
 * Holds three image URLs by size plus an optional color value.
 */
package unnamed

data class ArtistInfoImages(
        val smallImageUrl: String,
        val mediumImageUrl: String,
        val largeImageUrl: String,
        val color: String?
)
