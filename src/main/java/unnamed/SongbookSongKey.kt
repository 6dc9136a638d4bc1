/*
 * Identifies a songbook song by id plus timestamp; equality needs both to match.
 */
package unnamed

class SongbookSongKey(timestamp: String, val songbookSongId: Long) : Timestamped(timestamp) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongbookSongKey) return false

        if (super.timestamp != other.timestamp) return false
        if (songbookSongId != other.songbookSongId) return false

        return true
    }
}
