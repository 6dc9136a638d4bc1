package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong
import java.text.Normalizer
import kotlinx.coroutines.CoroutineDispatcher

/** A song row with the text shown before its title: the letter that opens its group, or its rank. */
data class AlphabeticalSong(val letter: String, val artistSong: ArtistSong)

data class ArtistSongGroup(val letter: Char, val songs: List<ArtistSong>)

/** Songs by name, in groups by first letter (accents ignored; digits and signs go under "#"). */
class ArtistSongGrouper {
    fun group(songs: List<ArtistSong>): List<ArtistSongGroup> =
        songs.sortedBy { plain(it.name) }
            .groupBy { plain(it.name).firstOrNull()?.takeIf { c -> c in 'A'..'Z' } ?: '#' }
            .map { (letter, group) -> ArtistSongGroup(letter, group) }

    private fun plain(name: String) =
        Normalizer.normalize(name.trim(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").uppercase()
}

/** The songs as they come (most accessed first), each with its rank. */
class MapArtistSongsToSongsIndexed(dispatcher: CoroutineDispatcher) :
    UseCase<List<ArtistSong>, List<AlphabeticalSong>>(dispatcher) {
    override suspend fun execute(params: List<ArtistSong>): List<AlphabeticalSong> =
        params.mapIndexed { index, song -> AlphabeticalSong("${index + 1}", song) }
}

data class FilterParams<T>(val query: String?, val items: List<T>, val predicate: (T) -> Boolean)
