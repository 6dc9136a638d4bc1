/*
 * Holds an instrument filter and a list of artist songs together as one value.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

data class GetArtistFilteredSongsParams(
    val filter: TextInstrument,
    val songs: List<ArtistSong>
)
