/*
 * Timestamped list of songs that equals another SongList2 only when both timestamp and songs are
 * equal.
 */
package unnamed

class SongList2(timestamp: String, val songs: List<Any>) : Timestamped(timestamp) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongList2) return false
        if (timestamp != other.timestamp) return false
        if (songs != other.songs) return false

        return true
    }

}
