/*
 * Checks the tone of each song across a list of song groups and logs any problem without stopping
 * the scan.
 */
package unnamed

import com.fennenex.cifraclub.exceptions.MalformedCifraErrorCode
import com.fennenex.cifraclub.exceptions.MalformedCifraException

internal object SongValidator {

    fun validateSongs(songList: List<SongGroup>): Boolean {
        for (songGroup in songList) {
            for (song in songGroup.songAPIV3s) {
                // A missing tone is logged only for instrument types whose isCifraInstrument flag
                // is set; other types pass silently.
                if (song.tone == null) {
                    if (InstrumentType.fromApiType(song.type.toInt()).isCifraInstrument) {
                        Logger2.instance().logException(
                            MalformedCifraException(
                                MalformedCifraErrorCode.TONE_NULL,
                                song.songUrl
                            )
                        )
                    }
                }

                // The tone must appear in the list from getSharpNames; any other value is logged
                // as malformed for the same instrument types.
                if (!ChordTransposer.getSharpNames().contains(song.tone)) {
                    if (InstrumentType.fromApiType(song.type.toInt()).isCifraInstrument) {
                        Logger2.instance().logException(
                            MalformedCifraException(
                                MalformedCifraErrorCode.MALFORMED_TONE,
                                song.songUrl
                            )
                        )
                    }
                }
            }
        }

        // Problems are only logged, so the result is true for any input, including an empty list.
        return true
    }
}
