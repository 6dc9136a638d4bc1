package unnamed

/**
 * Instrument tunings. The guitar tunings come first, in the order their index is stored and sent
 * to the server (0 standard ... 4 C); tuningVariation is how many semitones lower the strings are,
 * so how far up the shapes move to sound in the same key.
 */
enum class Tuning(val tuningName: String, private val tuningVariation: Int) {
    TUNING_STANDARD("E A D G B E", 0),
    TUNING_E_FLAT("Eb Ab Db Gb Bb Eb", 1),
    TUNING_D("D G C F A D", 2),
    TUNING_D_FLAT("Db Gb B E Ab Db", 3),
    TUNING_C("C F Bb Eb G C", 4),
    TUNING_VIOLA_CAIPIRA_CEBOLAO_D("D A D F# A D", 0),
    TUNING_VIOLA_CAIPIRA_CEBOLAO_E("E B E G# B E", 0),
    TUNING_VIOLA_CAIPIRA_CEBOLAO_RIO_ABAIXO("G D G B D G", 0);

    val orderPosition: Int
        get() = ordinal

    fun getTuningVariation(): Int = tuningVariation

    companion object {
        /** A null or unknown name gives the standard tuning. */
        fun fromName(name: String?): Tuning = values().firstOrNull { it.tuningName == name } ?: TUNING_STANDARD

        fun parseName(name: String?): Tuning = fromName(name)

        /** The guitar's tunings, standard first; the other instruments' are the viola caipira's. */
        fun guitarTunings(): List<Tuning> = values().filter { !it.name.startsWith(VIOLA_PREFIX) }

        fun otherTunings(): List<Tuning> = values().filter { it.name.startsWith(VIOLA_PREFIX) }

        private const val VIOLA_PREFIX = "TUNING_VIOLA_CAIPIRA"
    }
}
