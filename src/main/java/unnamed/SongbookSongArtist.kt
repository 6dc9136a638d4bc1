/*
 * Holds a songbook song's artist; only image can change after creation.
 */
package unnamed

data class SongbookSongArtist(
        val id: Long,
        val name: String,
        val dns: String,
        var image: String
)
