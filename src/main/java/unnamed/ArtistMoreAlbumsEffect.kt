package unnamed

/** One-off actions of the artist's albums screen. */
sealed class ArtistMoreAlbumsEffect {
    data class OpenAlbum(val artistDns: String, val albumDns: String) : ArtistMoreAlbumsEffect()
}
