/*
 * Bundles four song-list use cases into one object that can be passed as a single value.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

class SongListUseCases(
    val getAlphabeticalSongs: GetAlphabeticalSongsUseCase,
    val filterArtistSong: FilterListUseCase<ArtistSong>,
    val filterArtistVideoLesson: FilterListUseCase<ArtistVideoLesson>,
    val mapArtistSongsToSongsIndexed: MapArtistSongsToSongsIndexed
)
