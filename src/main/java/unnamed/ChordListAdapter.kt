/*
 * A RecyclerView adapter that shows chords sorted by their default name, using a string-diagram
 * holder or a keyboard holder depending on each item's instrument. Callers replace the data with
 * submitChords, which also clears the highlight. They can then find a chord's adapter position
 * with indexOfChord and highlight it with setSelectedPosition. Every bind attaches the shared
 * nested touch listener and a click callback that receives the bound chord.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ChordListAdapter(
    private val nestedTouchListener: NestedTouchListener,
    private val clickListener: (ChordInstrumentInfo) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    private var chords = emptyList<ChordInstrumentInfo>()

    /**
     * -1 means no row is highlighted, because no adapter position equals it.
     */
    private var selectedPosition = -1

    fun submitChords(chordsList: List<ChordInstrumentInfo>) {
        // The old position pointed into the previous list, so it is cleared before the list is
        // replaced.
        selectedPosition = -1
        // sortedWith is stable, so chords with equal default names keep their input order.
        chords = chordsList.sortedWith(ChordNameComparator())
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh redraws both the previously highlighted row and the new one.
        notifyDataSetChanged()
    }

    fun indexOfChord(selectedChordText: String): Int {
        // The search runs over the sorted list, so the index matches the adapter position. It is
        // -1 when nothing matches, and passing that to setSelectedPosition highlights nothing.
        return chords.indexOfFirst {
            // Guitar chords are matched by their default name; every other instrument is matched
            // by titleName.
            if (it.instrument == InstrumentType.VIOLAO_GUITARRA) {
                it.getDefaultName() == selectedChordText
            } else {
                it.titleName == selectedChordText
            }
        }
    }

    // 0 = string instrument shape, 1 = keyboard shape
    override fun getItemViewType(position: Int): Int {
        val chord = chords[position]
        return if (chord.instrument.isStringInstrument) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chordRepresentation = chords[position]
        val highlight = selectedPosition == position
        // A holder of any other type is left unbound.
        when (holder) {
            is GuitarChordViewHolder -> {
                holder.bind(chordRepresentation, highlight)
            }

            is PianoChordViewHolder -> {
                holder.bind(chordRepresentation, highlight)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = if (viewType == 0) {
        GuitarChordViewHolder(
            StringsChordView(
                viewGroup.context,
            ),
        )
    } else {
        PianoChordViewHolder(
            ChordKeyboardView2(
                viewGroup.context,
            ),
        )
    }

    override fun getItemCount(): Int {
        return chords.size
    }

    inner class GuitarChordViewHolder(val view: StringsChordView) :
        RecyclerView.ViewHolder(view) {

        fun bind(chordRepresentation: ChordInstrumentInfo, highlight: Boolean) {
            val size = chordRepresentation.instrument
            view.setSize(size)
            view.setChord(chordRepresentation)
            view.setHighlight(highlight)
            view.setAccessibility(chordRepresentation)
            // Holders are recycled, so both listeners are set again on every bind, and the click
            // lambda captures the chord now shown.
            view.setOnTouchListener(nestedTouchListener)
            view.setOnClickListener {
                clickListener(chordRepresentation)
            }
        }
    }

    inner class PianoChordViewHolder(val view: ChordKeyboardView2) :
        RecyclerView.ViewHolder(view) {
        fun bind(chordRepresentation: ChordInstrumentInfo, highlight: Boolean) {
            view.alignToKeyboardGrid()
            view.setChord(chordRepresentation)
            view.setHighlight(highlight)
            view.setOnTouchListener(nestedTouchListener)
            view.setOnClickListener { clickListener(chordRepresentation) }
        }
    }

    class ChordNameComparator : Comparator<ChordInstrumentInfo> {
        override fun compare(o: ChordInstrumentInfo, o1: ChordInstrumentInfo): Int {
            return compareValues(o.getDefaultName(), o1.getDefaultName())
        }
    }
}
