/*
 * Turns a song's named chord shapes into chord entries for an instrument, and keeps a per-name
 * list of alternative shapes plus the user's saved shape choices. rebuildChords walks the chords
 * once, can transpose names for capo and tuning, takes each chord's default shape from a saved
 * representation or else the first shape, and fills both builtChords and chordMap. updateChord
 * swaps a built entry and then records the choice in chordRepresentations, which keeps only
 * choices that differ from a chord's first shape. Changes to instrumentType, useFingering, capo or
 * tuning show up only after the next rebuild.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord

/**
 *
 * O manager de acordes e representações
 * é responsável por montar e atualizar listas e mapas de acordes
 * a partir da [chords] e das representações salvas
 */
class InstrumentChordsManager(
    chords: List<NamedShapes>,
    private var manualNoteShifting: Boolean,
    private var capo: Int,
    private var tuning: Int,
    chordRepresentations: ArrayList<StringsInstrumentChord>?
) {
    private var chords: List<NamedShapes>? = chords

    private var chordRepresentations: ArrayList<StringsInstrumentChord>? = chordRepresentations ?: ArrayList()

    /**
     * Must be set before building whenever any chord has shapes, because the build dereferences it
     * with !!.
     */
    var instrumentType: InstrumentType? = null

    /**
     * Maps a built chord's default name to every shape of that chord; it stays null until a
     * rebuild runs with non-null chords.
     */
    var chordMap: HashMap<String, ArrayList<StringsInstrumentChord>?>? = null

    var builtChords: ArrayList<InstrumentTitle> = ArrayList()

    var useFingering: Boolean = false

    fun buildAndGetChords(): ArrayList<InstrumentTitle> {
        rebuildChords()
        return builtChords
    }

    /**
     * Retorna a lista de representações para determinado nome de acorde
     * caso o mapa ainda não exista, ele é buildado
     */
    fun getRepresentationsByName(chordName: String): java.util.ArrayList<StringsInstrumentChord>? {
        if (chordMap == null) {
            rebuildChords() //construir mapa enquanto monta
        }
        // Gives null when no built chord has this default name.
        return chordMap!![chordName]
    }

    fun rebuildChords() {
        builtChords = ArrayList()
        if (chordRepresentations == null) {
            chordRepresentations = ArrayList()
        }
        // When chords is null, builtChords ends up empty and chordMap is left as it was.
        chords?.let { chords ->
            chordMap = HashMap()
            for (chord in chords) {
                val representations = chord.shapes
                // Chords without any shape are skipped and appear neither in builtChords nor in
                // chordMap.
                if (representations.size > 0) {
                    var name = chord.name
                    val cifraName = chord.shapeName //nome do acorde conforme cifra original, com a digitação original
                    // Only VIOLAO_GUITARRA with manual shifting is renamed; capo applies only when
                    // positive and tuning only when negative, so capo 2 with tuning -1 transposes
                    // the shape name by 2 and then by -1.
                    if (instrumentType === InstrumentType.VIOLAO_GUITARRA && manualNoteShifting) {
                        //transposição manual apenas para violão ou guitarra
                        var transChord = cifraName
                        if (capo > 0) { ///se tem capo, transposição por capo
                            transChord = ChordTransposer.transposeChord(transChord, capo)
                        }
                        if (tuning < 0) { ///se tem cravelhas, transposição por afinação
                            transChord = ChordTransposer.transposeChord(transChord, tuning)
                        }
                        if (transChord != name) {
                            //usa o nome transposto quando difere do original
                            name = transChord
                        }
                    }
                    var newChord: InstrumentTitle? = null
                    // A saved representation whose default name equals the shape name replaces the
                    // first shape as the default; only the first such match is used.
                    if (chordRepresentations != null && chordRepresentations!!.size > 0) {
                        for (i in 0 until chordRepresentations!!.size) {
                            if (cifraName == chordRepresentations!!.get(i).getDefaultName()) {
                                newChord = StringsInstrumentChord(
                                    name,
                                    cifraName,
                                    capo,
                                    tuning,
                                    chordRepresentations!!.get(i).representation,
                                    useFingering,
                                    instrumentType
                                )
                                break
                            }
                        }
                    }
                    if (newChord == null) {
                        // Instruments that are not string instruments get a plain InstrumentTitle
                        // built from the first shape.
                        newChord = if (!instrumentType!!.isStringInstrument) {
                            InstrumentTitle(name, cifraName, instrumentType!!, representations.get(0))
                        } else {
                            StringsInstrumentChord(
                                name,
                                cifraName,
                                capo,
                                tuning,
                                representations.get(0),
                                useFingering,
                                instrumentType
                            )
                        }
                    }
                    // Holds every shape for string instruments and stays empty for the others, so
                    // lookups for those return an empty list.
                    val list = ArrayList<StringsInstrumentChord>()
                    for (i in 0 until representations.size) {
                        if (instrumentType!!.isStringInstrument) {
                            list.add(
                                StringsInstrumentChord(
                                    name,
                                    cifraName,
                                    capo,
                                    tuning,
                                    representations.get(i),
                                    useFingering,
                                    instrumentType
                                )
                            )
                        }
                    }
                    // Keyed by the built chord's default name, so a later chord with the same
                    // default name overwrites the earlier map entry while both remain in
                    // builtChords.
                    chordMap!![newChord.getDefaultName()!!] = list
                    builtChords.add(newChord)
                }
            }
        }
    }

    /**
     * Only the first built chord with a matching default name is replaced; the saved
     * representations are updated even when none matches.
     */
    fun updateChord(acordeRepresentation: StringsInstrumentChord) {
        for (i in 0 until builtChords.size) {
            if (builtChords.get(i).getDefaultName() == acordeRepresentation.getDefaultName()) {
                builtChords[i] = acordeRepresentation
                break
            }
        }
        updateRepresentation(acordeRepresentation)
    }

    private fun updateRepresentation(chord: StringsInstrumentChord) {
        var isNew = true
        // If the name is missing from chordMap, or the shape equals the map's first entry, the
        // else branch runs and removes any saved choice, so the chord falls back to its default on
        // the next rebuild.
        if (chordMap!!.containsKey(chord.getDefaultName())
            && chord.representation != chordMap!![chord.getDefaultName()]!!.get(0).representation ///assume a primeira como padrão
        ) {
            //só atualiza se não equivaler à padrão
            for (i in chordRepresentations!!.indices) {
                if (chordRepresentations!![i].getDefaultName() == chord.getDefaultName()) {
                    chordRepresentations!![i] = chord
                    isNew = false
                    break
                }
            }
            //se for necessário add a lista, se sim add
            if (isNew) {
                chordRepresentations!!.add(chord)
            }
        } else { //caso exista, porém seja igual à padrão é necessário retirar
            for (i in chordRepresentations!!.indices) {
                if (chordRepresentations!![i].getDefaultName() == chord.getDefaultName()) {
                    chordRepresentations!!.removeAt(i)
                    break
                }
            }
        }
    }
}
