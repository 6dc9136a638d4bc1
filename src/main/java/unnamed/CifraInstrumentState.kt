/*
 * Pairs a chord sheet with instrument settings copied from it, so transposition is computed as the
 * settings' capo and tuning offsets minus the sheet's own. switchInstrument changes the sheet's
 * instrument and the settings' instrument together, and adjusts the tuning when moving into or out
 * of viola caipira.
 */
package unnamed

class CifraInstrumentState{
    // Cifra tablature and informations
    val cifraData: ChordSheetData
    val instrumentVersions: Map<InstrumentType, List<CifraSummary>>

    // Instrument settings
    val tuning: InstrumentSettings

    constructor(cifraData: ChordSheetData, instrumentVersions: Map<InstrumentType, List<CifraSummary>>){
        this.cifraData = cifraData
        this.instrumentVersions = instrumentVersions
        // Because the settings start from the sheet's own capo and tuning objects,
        // getModifierDelta is zero until the settings change.
        tuning = InstrumentSettings(cifraData.capo, cifraData.tuning, cifraData.instrument, cifraData.scrollSpeed)
    }

    /**
     * Example: with the settings' capo modifier at 2, the sheet's at 0, and equal tuning
     * variations, the delta is 2.
     */
    fun getModifierDelta() =
        tuning.capo.modifier - cifraData.capo.modifier + tuning.tuning.getTuningVariation() - cifraData.tuning.getTuningVariation()

    fun getTransposedChords() =
        cifraData.toneOriginal + getModifierDelta()

    /**
     * Chords shift from toneOriginal, while tabs shift from toneSelected by the same delta.
     */
    fun getTransposedTabs() =
        cifraData.toneSelected + getModifierDelta()

    fun getIsSimplified() =
        cifraData.status == 2

    fun getIsComplex() =
        cifraData.status == 1

    /**
     * Checks the sheet's chords map, not instrumentVersions. The result is true when any key pair
     * has this instrument first and a non-empty list.
     */
    fun hasVersionsFor(instrument: InstrumentType): Boolean =
        cifraData.chords
            .filter { it.key.first == instrument && it.value.isNotEmpty() }
            .isNotEmpty()

    fun switchInstrument(instrument: InstrumentType?): Boolean {
        // A switch needs a non-null, different instrument. Cifra instruments need a
        // VIOLAO_GUITARRA entry, and others need their own entry. A false return leaves all state
        // untouched.
        if(instrument != null && tuning.instrument != instrument &&
            ((instrument.isCifraInstrument && instrumentVersions.containsKey(InstrumentType.VIOLAO_GUITARRA)) ||
                    (!instrument.isCifraInstrument && instrumentVersions.containsKey(instrument)))){
            // This is read before it is overwritten so that leaving viola caipira can be detected
            // below.
            val previousInstrument = cifraData.instrument
            // Update instrument for cifra and tuning
            cifraData.instrument = instrument
            tuning.instrument = instrument

            // Restore the tuning to default in case of viola caipira else uses the cifra default
            if(instrument == InstrumentType.VIOLA_CAIPIRA){
                tuning.tuning = Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D
            }else if(previousInstrument == InstrumentType.VIOLA_CAIPIRA){
                // Leaving viola caipira restores the sheet's tuning, and other switches keep the
                // current tuning.
                tuning.tuning = cifraData.tuning
            }
            return true
        }
        return false
    }

    override fun toString() =
        "cifraData: { ${cifraData.toString()} }"
}
