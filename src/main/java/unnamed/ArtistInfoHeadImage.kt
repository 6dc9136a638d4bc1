/*
 * Holds an artist header's image URL together with its color string.
 */
package unnamed

data class ArtistInfoHeadImage(val imageUrl: String, val color: String)
