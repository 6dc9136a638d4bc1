/*
 * Pairs an artist's list of albums with that artist's info in one value.
 */
package unnamed

data class ArtistAlbums(
    val albums: List<ArtistAlbum>,
    val artistInfo: ArtistInfo
)
