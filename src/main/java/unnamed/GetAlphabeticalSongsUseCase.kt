/*
 * Flattens letter-grouped songs into one list where only the first song of each group carries the
 * letter, so a header can appear once per letter.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong
import kotlinx.coroutines.CoroutineDispatcher

class GetAlphabeticalSongsUseCase(
    private val groupSongsAlphabeticallyUseCase: ArtistSongGrouper,
    defaultDispatcher: CoroutineDispatcher
) : UseCase<List<ArtistSong>, List<AlphabeticalSong>>(defaultDispatcher) {

    override suspend fun execute(parameters: List<ArtistSong>): List<AlphabeticalSong> {
        val artistSongGroups = groupSongsAlphabeticallyUseCase.group(parameters)

        return artistSongGroups.flatMap { artistSongGroup ->
            artistSongGroup.songs.mapIndexed { index, artistSong ->
                val letter = if (index == 0) "${artistSongGroup.letter}" else ""

                AlphabeticalSong(
                    letter = letter,
                    artistSong = artistSong,
                )
            }
        }
    }
}
