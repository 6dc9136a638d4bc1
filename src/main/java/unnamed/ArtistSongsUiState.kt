/*
 * Immutable screen state for an artist's songs, video lessons and selected instrument filter, with
 * nullable list sections.
 */
package unnamed

data class ArtistSongsUiState(
    val artistName: String,
    val songsCount: Int,
    val mostAccessedSongs: List<AlphabeticalSong>?,
    val songsPrefixed: List<AlphabeticalSong>?,
    val videoLessons: List<ArtistVideoLesson>?,
    val selectedFilter: TextInstrument,
    val isUserPro: Boolean,
)
