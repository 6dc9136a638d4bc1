package unnamed

import androidx.annotation.StringRes
import com.fennenex.cifraclub.R

/**
 * The instruments a song has versions for. id is the name that links and filters carry
 * (fromName reads it back); apiType is the number the API uses (fromId).
 */
enum class Instrument(
    @StringRes val instrumentName: Int,
    val isCifraInstrument: Boolean,
    private val stringInstrument: Boolean,
    val apiType: Int
) {
    VIOLAO_GUITARRA(R.string.instrument_guitar, true, true, 1),
    UKULELE(R.string.instrument_ukulele, true, true, 12),
    TECLADO(R.string.instrument_keyboard, true, false, 9),
    CAVACO(R.string.instrument_cavaco, true, true, 10),
    VIOLA_CAIPIRA(R.string.instrument_viola_caipira, true, true, 13),
    BAIXO(R.string.instrument_bass, false, false, 2),
    BATERIA(R.string.instrument_drums, false, false, 3),
    GAITA(R.string.instrument_harmonica, false, false, 5);

    val id: String get() = name

    fun isStringInstrument(): Boolean = stringInstrument

    companion object {
        fun cifraInstruments(): List<Instrument> = values().filter { it.isCifraInstrument }

        fun fromName(name: String): Instrument? = values().firstOrNull { it.id == name }

        fun fromId(apiType: Int): Instrument? = values().firstOrNull { it.apiType == apiType }
    }
}
