package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One checked row per instrument and version of the song; the shown pair is checked. */
class InstrumentVersionAdapter : RecyclerView.Adapter<InstrumentVersionAdapter.VersionViewHolder>() {
    interface OnVersionSelectedListener {
        fun onVersionSelected(instrument: InstrumentType, version: CifraSummary)
    }

    class VersionViewHolder(internal val view: CheckedTextComponent) : RecyclerView.ViewHolder(view)

    private var listener: OnVersionSelectedListener? = null
    private var rows: List<Pair<InstrumentType, CifraSummary>> = emptyList()
    private var selected: Pair<InstrumentType, CifraSummary>? = null

    fun setInstrumentVersions(instrumentVersions: List<Pair<InstrumentType, List<CifraSummary>>>, instrumentSelected: InstrumentType, versionSelected: CifraSummary) {
        rows = instrumentVersions.flatMap { (instrument, versions) -> versions.map { instrument to it } }
        selected = instrumentSelected to versionSelected
    }

    fun setListener(listener: OnVersionSelectedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VersionViewHolder(CheckedTextComponent(parent.context))

    override fun onBindViewHolder(holder: VersionViewHolder, position: Int) {
        val row = rows[position]
        with(holder.view) {
            setTitleText(context.getString(row.first.instrumentName) + " - " + row.second.name)
            setChecked(row == selected)
            showVerifiedBadge(row.second.isVerified)
            setOnClickListener {
                selected = row
                listener?.onVersionSelected(row.first, row.second)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = rows.size
}
