/*
 * A use case that returns an artist's songs filtered by the chosen instrument. All returns the
 * list unchanged. Single keeps songs whose count for the mapped field is above zero.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

internal class SongFilterTask(defaultDispatcher: TaskDispatcher) :
    UseCase<GetArtistFilteredSongsParams, List<ArtistSong>>(defaultDispatcher) {

    override suspend fun filterSongs(params: GetArtistFilteredSongsParams): List<ArtistSong> {
        return when (val filter = params.filter) {
            is TextInstrument.All -> params.songs
            is TextInstrument.Single -> {
                params.songs.filter { artistSong ->
                    when (filter.instrument) {
                        // These five all test the guitar count. A song with guitar 1 and bass 0
                        // passes for each of them but not for BAIXO.
                        Instrument.VIOLAO_GUITARRA,
                        Instrument.VIOLA_CAIPIRA,
                        Instrument.UKULELE,
                        Instrument.TECLADO,
                        Instrument.CAVACO -> {
                            artistSong.guitar > 0
                        }
                        Instrument.BAIXO -> {
                            artistSong.bass > 0
                        }
                        Instrument.GAITA -> {
                            artistSong.harmonica > 0
                        }
                        Instrument.BATERIA -> {
                            artistSong.drums > 0
                        }
                    }
                }
            }
        }
    }

}
