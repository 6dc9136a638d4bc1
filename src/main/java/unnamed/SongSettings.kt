/*
 * Holds one song's chosen instrument, tone, capo and tuning, with ids and a uuid, and compares
 * instances by value.
 */
package unnamed

class SongSettings(
    timestamp: String,
    val songId: Long,
    val cifraId: Long,
    val instrumentId: Int,
    val tone: String?,
    val capo: Int?,
    val tuning: String?,
    val uuid: String?
) : Timestamped(timestamp) {
    /**
     * Two settings are equal only if the inherited timestamp and every constructor field match,
     * with nullable fields equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongSettings) return false
        if (timestamp != other.timestamp) return false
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
