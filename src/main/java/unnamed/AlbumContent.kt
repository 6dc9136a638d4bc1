/*
 * Sealed album content type whose one variant wraps an ArtistAlbum.
 */
package unnamed

sealed class AlbumContent {
    class AlbumItem(val album: ArtistAlbum) : AlbumContent()
}
