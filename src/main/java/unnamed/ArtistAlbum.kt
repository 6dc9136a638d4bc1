/*
 * Holds one artist album as an immutable value with title, record company, disc and song counts,
 * image, url and dns, and a release year that may be null.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.artist.ArtistAlbumImg

data class ArtistAlbum(
        val artistName: String,
        val discs: Int,
        val dns: String,
        val id: Long,
        val image: ArtistAlbumImg,
        val recordCompany: String,
        val releaseYear: Int?,
        val title: String,
        val totalSongs: Int,
        val totalSongsRelated: Int,
        val url: String
)
