/*
 * Shows a list of capo positions as checkable text rows, each labelled from its position's
 * capoDesc string resource. A row is checked when its position equals the current selection.
 * Tapping a row stores it as the selection, tells the optional listener, then rebinds every row.
 * setCapoRange and setSelectedCapo also trigger a full rebind.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CapoAdapter : RecyclerView.Adapter<CapoAdapter.CapoViewHolder>() {
    interface OnCapoSelectedListener {
        fun onCapoSelected(capo: CapoPosition)
    }

    class CapoViewHolder(internal val view: CheckedTextComponent) : RecyclerView.ViewHolder(view)

    private var listener: OnCapoSelectedListener? = null

    private var capoRange: List<CapoPosition> = emptyList()
    private var selectedCapo: CapoPosition = CapoPosition.NO_CAPO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapoViewHolder {
        val view = CheckedTextComponent(parent.context)
        return CapoViewHolder(view)
    }

    override fun onBindViewHolder(holder: CapoViewHolder, position: Int) {
        with(holder.view) {
            // capoDesc is passed to getString, so it must be a string resource id.
            setTitleText(context.getString(capoRange[position].capoDesc))
            setChecked(capoRange[position] == selectedCapo)
            // The click handler reads capoRange[position] when the tap happens, so it uses
            // whatever list is set at that moment.
            setOnClickListener {
                selectedCapo = capoRange[position]
                listener?.onCapoSelected(capoRange[position])
                // Rebinding every row unchecks the previously selected row and checks the new one.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = capoRange.size

    fun setCapoRange(capoRange: List<CapoPosition>) {
        this.capoRange = capoRange
        notifyDataSetChanged()
    }

    fun setSelectedCapo(selectedCapo: CapoPosition) {
        this.selectedCapo = selectedCapo
        notifyDataSetChanged()
    }

    fun setOnCapoSelectedListener(listener: OnCapoSelectedListener) {
        this.listener = listener
    }
}
