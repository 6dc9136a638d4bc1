/*
 * Holds a songbook song's ids and instrument, plus an optional tone, capo, tuning and uuid,
 * stamped with a timestamp kept by the base class.
 */
package unnamed

class SongbookSongDetails(
    timestamp: String,
    val songbookSongId: Long,
    val songId: Long,
    val cifraId: Long,
    val instrumentId: Int,
    val tone: String?,
    val capo: Int?,
    val tuning: String?,
    val uuid: String?
) : Timestamped(timestamp) {

    /**
     * Nullable fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongbookSongDetails) return false

        // The inherited timestamp counts, so two records that are otherwise equal but come from
        // different times are unequal.
        if (super.timestamp != other.timestamp) return false
        if (songbookSongId != other.songbookSongId) return false
        if (songId != other.songId) return false
        if (cifraId != other.cifraId) return false
        if (instrumentId != other.instrumentId) return false
        if (tone != other.tone) return false
        if (capo != other.capo) return false
        if (tuning != other.tuning) return false
        if (uuid != other.uuid) return false

        return true
    }
}
