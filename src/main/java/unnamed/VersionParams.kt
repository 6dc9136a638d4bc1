package unnamed

/** The song (musicId) and instrument whose versions are listed. */
data class VersionParams(val instrumentId: Int, val musicId: Long)
