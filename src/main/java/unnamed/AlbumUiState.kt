/*
 * Holds one album screen snapshot: loading flag, optional error result and album detail, its
 * songs, and pro flag.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.album.AlbumDetail
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

data class AlbumUiState(
    val isLoading: Boolean,
    val errorType: ApiResult<*>?,
    val albumDetail: AlbumDetail?,
    val songs: List<ArtistSong>,
    val isPro: Boolean
)
