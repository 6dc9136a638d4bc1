/*
 * Formats slash-separated songwriter names into a single prefixed, comma-separated line that is
 * truncated when there are many names.
 */
package unnamed

object SongWritersFormatter {

    private const val NUM_TO_TRUNCATE = 6
    private const val COMMA_AND_SPACE = ", "

    // Lists at most NUM_TO_TRUNCATE writers; the last shown one is followed by the count of the rest.
    fun formatSongWriters(songWritersValue: String?, songWriterPrefix: String, plusSuffix: String): String {
        // Null, empty or blank input returns an empty string, without the prefix.
        songWritersValue?.trim()?.let {
            if (it.isBlank()) return ""
            // Pieces are trimmed and blank ones dropped, so "A//B" yields [A, B]. "/" yields an
            // empty list, for which the fold returns only the prefix.
            val songWritersList = it.split('/').map { writer -> writer.trim() }
                .filter { writer -> writer.isNotBlank() }
            val numExtraWriters = songWritersList.size - NUM_TO_TRUNCATE
            return songWritersList.foldIndexed(songWriterPrefix) { index, writersStr, writer ->
                val itemRank = index + 1
                if (itemRank <= NUM_TO_TRUNCATE) {
                    val comma = when {
                        itemRank >= NUM_TO_TRUNCATE || itemRank == songWritersList.size -> ""
                        else -> COMMA_AND_SPACE
                    }
                    val finalText = when {
                        // For example, eight writers A to H with prefix "By " and suffix "+" give
                        // "By A, B, C, D, E, F, +2", and three writers give "By A, B, C".
                        itemRank != NUM_TO_TRUNCATE || numExtraWriters == 0 -> writer + comma
                        numExtraWriters > 0 -> "${writer}${COMMA_AND_SPACE}$plusSuffix${numExtraWriters}"
                        else -> ""
                    }
                    "$writersStr$finalText"
                } else {
                    writersStr
                }
            }
        }
        return ""
    }
}
