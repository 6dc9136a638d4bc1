/*
 * Enumerates instruments, each with a string-resource label, two capability flags and a numeric
 * API code. Companion functions map API codes, URL path fragments, enum names and two older
 * numberings back to entries. All of them except fromName fall back to VIOLAO_GUITARRA on unknown
 * input. getInstrumentUrl maps the other way, from an entry to a URL fragment.
 */
package unnamed

import androidx.annotation.StringRes
import com.fennenex.cifraclub.R

enum class InstrumentType(
    @StringRes val instrumentName: Int,
    val isCifraInstrument: Boolean,
    val isStringInstrument: Boolean,
    val apiType: Int
) {
    VIOLAO_GUITARRA(
        instrumentName = R.string.instrument_guitar,
        isCifraInstrument = true,
        isStringInstrument = true,
        apiType = 1
    ),
    UKULELE(
        instrumentName = R.string.instrument_ukulele,
        isCifraInstrument = true,
        isStringInstrument = true,
        apiType = 12
    ),
    TECLADO(
        instrumentName = R.string.instrument_keyboard,
        isCifraInstrument = true,
        isStringInstrument = false,
        apiType = 9
    ),
    CAVACO(
        instrumentName = R.string.instrument_cavaco,
        isCifraInstrument = true,
        isStringInstrument = true,
        apiType = 10
    ),
    VIOLA_CAIPIRA(
        instrumentName = R.string.instrument_viola_caipira,
        isCifraInstrument = true,
        isStringInstrument = true,
        apiType = 13
    ),
    BAIXO(
        instrumentName = R.string.instrument_bass,
        isCifraInstrument = false,
        isStringInstrument = false,
        apiType = 2
    ),
    BATERIA(
        instrumentName = R.string.instrument_drums,
        isCifraInstrument = false,
        isStringInstrument = false,
        apiType = 3
    ),
    GAITA(
        instrumentName = R.string.instrument_harmonica,
        isCifraInstrument = false,
        isStringInstrument = false,
        apiType = 5
    );

    /**
     * Returns the constant name, for example "TECLADO", not the localized label.
     */
    fun value(): String = name

    val instrumentUrl: String @JvmName("instrumentUrlValue") get() = getInstrumentUrl()

    fun getInstrumentUrl(): String {
        return when (this) {
            // The guitar maps to an empty fragment, and fromUrlType returns it as the fallback.
            VIOLAO_GUITARRA -> ""
            VIOLA_CAIPIRA -> "viola"
            BAIXO -> "tabs-baixo"
            BATERIA -> "tabs-bateria"
            GAITA -> "tabs-gaita"
            CAVACO -> "cavaco"
            TECLADO -> "keyboard"
            UKULELE -> "ukulele"
        }
    }

    /**
     * True for the same four entries that have isStringInstrument set.
     */
    fun canHaveLeftHandedChords(): Boolean {
        return when (this) {
            VIOLAO_GUITARRA, UKULELE, CAVACO, VIOLA_CAIPIRA -> true
            else -> false
        }
    }

    companion object {
        fun getAll(): List<InstrumentType> = values().toList()

        fun getCifraInstruments(): List<InstrumentType> {
            return values().filter { it.isCifraInstrument }
        }

        /**
         * Unknown codes such as 0 or 4 return VIOLAO_GUITARRA instead of failing, so callers
         * cannot tell them apart from code 1; isCifraApiType tests whether a code is known.
         */
        fun fromApiType(type: Int): InstrumentType {
            return when (type) {
                1 -> VIOLAO_GUITARRA
                2 -> BAIXO
                3 -> BATERIA
                5 -> GAITA
                9 -> TECLADO
                10 -> CAVACO
                12 -> UKULELE
                13 -> VIOLA_CAIPIRA
                else -> VIOLAO_GUITARRA
            }
        }

        fun isCifraApiType(apiType: Int) : Boolean {
            // True for exactly the eight apiType codes of the entries, including those whose
            // isCifraInstrument is false.
            return apiType == 1 || apiType == 2 || apiType == 3 || apiType == 5 || apiType == 9 || apiType == 10 || apiType == 12 || apiType == 13
        }

        /**
         * Fragments that fromUrlType recognizes; the guitar's empty fragment and "viola" are not
         * included.
         */
        private val listOfInstrumentUrlTypes = listOf(
            "tabs-baixo",
            "tabs-bateria",
            "tabs-gaita",
            "cavaco",
            "keyboard",
            "ukulele",
        )

        fun getInstrumentUrlTypes() = listOfInstrumentUrlTypes

        fun fromUrlType(urlType: String): InstrumentType {
            return when {
                // Checks slash-prefixed substrings in this order, and the first match wins. For
                // example, "/song/ukulele/" gives UKULELE, while "/song/viola/" falls through to
                // VIOLAO_GUITARRA.
                urlType.contains("/tabs-baixo") -> BAIXO
                urlType.contains("/tabs-bateria") -> BATERIA
                urlType.contains("/tabs-gaita") -> GAITA
                urlType.contains("/cavaco") -> CAVACO
                urlType.contains("/keyboard") -> TECLADO
                urlType.contains("/ukulele") -> UKULELE
                else -> VIOLAO_GUITARRA
            }
        }

        fun fromName(instrumentName: String): InstrumentType? {
            // Exact, case-sensitive match on the constant name, the inverse of value(); unknown
            // names give null rather than a default.
            return values().firstOrNull { it.name == instrumentName }
        }

        // From old app version ===============================================================================

        fun fromLegacyTime(oldTime: Int): InstrumentType {
            // Cavaco, keyboard and ukulele use 101, 102 and 103 here instead of their apiType
            // values, and no code returns VIOLA_CAIPIRA.
            return when (oldTime) {
                1 -> VIOLAO_GUITARRA
                2 -> BAIXO
                3 -> BATERIA
                5 -> GAITA
                101 -> CAVACO
                102 -> TECLADO
                103 -> UKULELE
                else -> VIOLAO_GUITARRA
            }
        }

        fun fromLegacyIndex(oldTime: Int): InstrumentType {
            // Indexes 0 to 6 follow their own order, not declaration order; for example, 4 gives
            // BAIXO, and VIOLA_CAIPIRA has no index.
            return when (oldTime) {
                0 -> VIOLAO_GUITARRA
                1 -> TECLADO
                2 -> CAVACO
                3 -> UKULELE
                4 -> BAIXO
                5 -> BATERIA
                6 -> GAITA
                else -> VIOLAO_GUITARRA
            }
        }
    }
}
