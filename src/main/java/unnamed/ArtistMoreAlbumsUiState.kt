/*
 * Holds an artist album list with its chosen filter and pro flag.
 */
package unnamed

data class ArtistMoreAlbumsUiState(
    val artistName: String?,
    val albumsList: List<ArtistAlbum>,
    val selectedFilter: TextInstrument,
    val isPro: Boolean,
)
