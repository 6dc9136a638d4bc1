package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

/** The artist screen's state; artistInfo holds the failed result when loading did not succeed. */
data class ArtistUiState(
    val isLoading: Boolean,
    val artistInfo: ApiResult<*>?,
    val artistName: String?,
    val genre: String?,
    val availableFilters: List<TextInstrument>,
    val filter: TextInstrument,
    val songs: List<ArtistSong>,
    val albums: List<ArtistAlbum>,
    val headImage: String?,
    val color: String?,
    val isFan: Boolean,
    val isRegistered: Boolean,
)
