/*
 * Binds a mutable list of cifra entries to RecyclerView rows and lets the user reorder or delete
 * them in edit mode. The adapter keeps the current ViewEditMode and the list, and each
 * CifraViewHolder reads both when it is bound, so a change to either goes through
 * notifyDataSetChanged. Drag handles start drags on the externally set ItemTouchHelper, which then
 * calls onItemMove. Moves and deletions report through onEdit(true), and taps go to onCellClick or
 * onOptionsClick.
 */
package com.fennenex.cifraclub.ui.list.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity

import java.util.Collections
import unnamed.ChordTransposer
import unnamed.InstrumentType
import unnamed.ItemMoveAdapter
import unnamed.ListDetailCellBinding
import unnamed.Scale
import unnamed.ToneException
import unnamed.ViewEditMode

class SongListAdapter(
    songList: SongListApiV2Entity,
    listMode: ViewEditMode,
    private val onCellClick: (CifraApiV2Entity) -> Unit,
    private val onOptionsClick: (position: Int) -> Unit,
    private val onEdit: (dataChanged: Boolean) -> Unit
) :
    RecyclerView.Adapter<SongListAdapter.CifraViewHolder>(), ItemMoveAdapter {

    companion object

    private var listMode: ViewEditMode = listMode

    /**
     * This holds the same list object as songList.cifras, so swaps and removals here also change
     * the list held by the passed SongListApiV2Entity.
     */
    private var cifras: ArrayList<CifraApiV2Entity> = songList.cifras

    /**
     * Must be assigned from outside for the drag handle to work; while it is null, touching the
     * handle starts no drag.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    override fun getItemCount(): Int = cifras.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CifraViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListDetailCellBinding.inflate(inflater, parent, false)
        return CifraViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CifraViewHolder, position: Int) =
        holder.bind(cifras[position], position)

    /**
     * Swaps the two entries rather than shifting the ones between them, which matches a drag that
     * moves one row at a time; returns false and reports no edit when the positions are equal.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val moved = fromPosition != toPosition
        if (moved) {
            Collections.swap(cifras, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            onEdit.invoke(true)
        }
        return moved
    }

    /**
     * The cifra must be in the list: indexOf returns -1 otherwise and removeAt then throws, and
     * with duplicates only the first equal entry is removed.
     */
    fun removeCifra(cifra: CifraApiV2Entity) {
        val index = cifras.indexOf(cifra)
        cifras.removeAt(index)
        notifyItemRemoved(index)
        onEdit.invoke(true)
    }

    fun updateListMode(mode: ViewEditMode) {
        listMode = mode
        // Every row is rebound so that each holder re-reads listMode and switches its buttons.
        notifyDataSetChanged()
    }

    fun updateSongList(songList: SongListApiV2Entity?) {
        // A null list is ignored and the current rows stay as they are.
        songList?.let {
            cifras = it.cifras
            notifyDataSetChanged()
        }
    }

    inner class CifraViewHolder(val binding: ListDetailCellBinding) : RecyclerView.ViewHolder(binding.root) {
        val resources = binding.root.context.resources

        @SuppressLint("ClickableViewAccessibility")
        fun bind(cifra: CifraApiV2Entity, position: Int) {
            binding.songName.text = cifra.songName
            binding.artistName.text = cifra.artistName
            // Falls back to the guitar name when the cifra has no instrument type or that type has
            // no name resource.
            val instrumentName = cifra.instrumentType?.instrumentName?.let {
                    resources.getString(it)
            } ?: resources.getString(InstrumentType.VIOLAO_GUITARRA.instrumentName)
            val cifraDataString = StringBuilder(instrumentName)

            // A modified tone takes priority over the original one.
            var cifraTone = cifra.modifiedTone ?: cifra.originalTone ?: ""

            val toneEdited = cifra.modifiedTone != null && cifra.modifiedTone != cifra.originalTone
            if (cifraTone.isNotBlank() || toneEdited) {
                var tone: String
                val toneLabel = resources.getString(R.string.cifra_config_tone)
                try {
                    // indexOfNote throws ToneException for a tone it cannot place, and the catch
                    // branch then shows the raw tone text instead.
                    val toneIndex = ChordTransposer.indexOfNote(cifraTone)
                    // For a minor scale the index is shifted by three semitones and wrapped, so
                    // toneIndex 9 gives (9 + 3) % 12 = 0.
                    tone = if (cifra.isMinorScale) {
                        String.format(
                            "",
                            toneLabel,
                            Scale.MINOR_SCALE.notes[(toneIndex + 3) % 12]
                        )
                    } else {
                        String.format(
                            "",
                            toneLabel,
                            Scale.MAJOR_SCALE.notes[toneIndex]
                        )
                    }
                } catch (e: ToneException) {
                    e.printStackTrace()
                    tone = String.format("", toneLabel, cifraTone)
                }
                cifraDataString.append(tone)
            }

            val tuning = cifra.tune ?: ""
            // The tuning is appended only for the guitar instrument type.
            if (tuning != "" && tuning != "" && cifra.instrumentType == InstrumentType.VIOLAO_GUITARRA) {
                cifraDataString.append(String.format("", resources.getString(R.string.cifra_config_tuning), tuning))
            }

            binding.cifraData.text = cifraDataString

            // For any other mode the visibilities stay as the recycled view last had them.
            when (listMode) {
                ViewEditMode.VIEW -> {
                    binding.optionsButton.visibility = View.VISIBLE
                    binding.deleteButton.visibility = View.GONE
                    binding.dragButton.visibility = View.GONE
                }
                ViewEditMode.EDIT -> {
                    binding.optionsButton.visibility = View.GONE
                    binding.deleteButton.visibility = View.VISIBLE
                    binding.dragButton.visibility = View.VISIBLE
                }
                else -> {}
            }

            // Row taps open the cifra only in view mode, so taps while editing do nothing.
            itemView.setOnClickListener { if (listMode == ViewEditMode.VIEW) onCellClick.invoke(cifra) }
            // Passes the position captured when this row was bound.
            binding.optionsButton.setOnClickListener { onOptionsClick.invoke(position) }
            binding.deleteButton.setOnClickListener {
                // The listener is cleared first so that a second tap on the same view cannot
                // remove the cifra again before the row is rebound.
                binding.deleteButton.setOnClickListener(null)
                removeCifra(cifra)
            }
            binding.dragButton.setOnTouchListener { _, event ->
                when (event.action) {
                    // A drag starts on touch-down, and returning false leaves the event
                    // unconsumed.
                    MotionEvent.ACTION_DOWN -> itemTouchHelper?.startDrag(this)
                }

                return@setOnTouchListener false
            }
        }
    }
}
