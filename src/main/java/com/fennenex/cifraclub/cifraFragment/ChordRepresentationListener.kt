/*
 * Links a chord picker to the instrument's chord manager: loading shows the representations for
 * the default-named chord, and selecting one updates the manager and the fragment's chord list.
 */
package com.fennenex.cifraclub.cifraFragment

import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord
import unnamed.ChordInstrumentInfo
import unnamed.ChordPickerDialog
import unnamed.InstrumentChordsManager
import unnamed.PageStackBottomSheet

internal class ChordRepresentationListener(
    private val picker: ChordPickerDialog,
    private val instrument: InstrumentChordsManager,
    private val chordInfo: ChordInstrumentInfo,
    private val dialog: PageStackBottomSheet,
    private val fragment: CifraFragment
) : ChordPickerDialog.Listener {

    override fun onLoadRequested() {
        // All three lookups are force-unwrapped, so any null result throws.
        val name = chordInfo.getDefaultName()!!
        val representations = instrument.getRepresentationsByName(name)!!
        val instrType = instrument.getInstrumentType()!!
        picker.showRepresentations(representations, instrType, chordInfo)
    }

    override fun onChordSelected(chordRepresentation: StringsInstrumentChord) {
        dialog.dismiss()
        // The update comes before the built chords are read, so the list is refreshed from the
        // manager's new state.
        instrument.updateChord(chordRepresentation)
        fragment.chordListView
            .setChordsRepresentations(instrument.getBuiltChords()!!)
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
