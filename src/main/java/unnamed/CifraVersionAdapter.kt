/*
 * Binds a horizontal list of at most two version cells followed by one extra "more" cell. The
 * selected version's index lives in selectedPos. A tap on a different version moves that index,
 * tells the listener and rebinds every cell, so the old highlight is cleared. A tap on the "more"
 * cell only calls onMoreRequested. Outside code can call selectVersion to swap in or point at a
 * version, which also triggers a full rebind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R

class CifraVersionAdapter(
    cifraVersions: List<CifraSummary>,
    private val listener: CifraVersionListener,
    private val nestedTouchListener: NestedTouchListener?
) : RecyclerView.Adapter<CifraVersionAdapter.CifraVersionViewHolder>() {

    /**
     * Caps the kept versions: with five summaries only the first two are kept, so getItemCount
     * returns 3.
     */
    private val MAX_ITEMS = 2
    /**
     * Index into versions of the highlighted cell; the constructor guarantees index 0 exists.
     */
    private var selectedPos = 0
    private var versions = ArrayList<CifraSummary>()

    class CifraVersionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val versionText: TextView = itemView.findViewById<TextView>(R.id.roundedCellText)!!
        val arrow: ImageView = itemView.findViewById<ImageView>(R.id.arrowIcon)!!
        val verifiedImage: ImageView = itemView.findViewById<ImageView>(R.id.verifiedImage)!!
    }

    init {
        // An empty list throws here, so versions always holds at least one entry when binding
        // starts.
        if (cifraVersions.isNotEmpty()) {
            versions = if (cifraVersions.size > MAX_ITEMS) {
                ArrayList(cifraVersions.subList(0, MAX_ITEMS))
            } else {
                ArrayList(cifraVersions)
            }
        } else {
            throw Exception("Cifra Version Empty Exception")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CifraVersionViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.instrument_rounded_cell, viewGroup, false)
        // Cells forward touches to the optional nestedTouchListener; without one, no touch
        // listener is set.
        nestedTouchListener?.let { view.setOnTouchListener(it) }
        return CifraVersionViewHolder(view)
    }

    override fun onBindViewHolder(holder: CifraVersionViewHolder, position: Int) {
        val version: CifraSummary
        // The last position is always the "more" cell because getItemCount adds one; with two
        // versions that is position 2.
        if (position == itemCount - 1) {
            holder.versionText.text = CifraClubApp.appContext.resources.getString(R.string.more)
            holder.verifiedImage.visibility = View.GONE
            holder.itemView.setOnClickListener {
                listener.onMoreRequested()
            }
            // The "more" cell always uses the unselected style with its arrow shown, and never
            // shows the verified badge.
            styleUnselected(holder, View.VISIBLE)
        } else {
            version = versions[position]
            holder.versionText.text = version.name
            holder.itemView.setOnClickListener {
                val selectedPosOld: Int = selectedPos
                // The position is read from the holder when the tap happens, not taken from the
                // bind-time position.
                selectedPos = holder.adapterPosition
                // Tapping the cell that is already selected does nothing; otherwise
                // notifyDataSetChanged rebinds all cells so only the new index is highlighted.
                if (selectedPosOld != selectedPos) {
                    listener.onVersionSelected(version)
                    notifyDataSetChanged()
                }
            }
            if (version.isVerified) {
                holder.verifiedImage.visibility = View.VISIBLE
            } else {
                holder.verifiedImage.visibility = View.GONE
            }
            if (position == selectedPos) {
                highlightSelected(holder)
            } else {
                // Unselected version cells hide their arrow, unlike the "more" cell.
                styleUnselected(holder, View.GONE)
            }
        }
    }

    /**
     * One more than the kept versions, for the trailing "more" cell.
     */
    override fun getItemCount(): Int = versions.size + 1

    private fun highlightSelected(holder: CifraVersionViewHolder) {
        val context = CifraClubApp.appContext
        holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.rounded_button_light_selected)
        holder.versionText.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.arrow.visibility = View.GONE
    }

    private fun styleUnselected(holder: CifraVersionViewHolder, visibility: Int) {
        val context = CifraClubApp.appContext
        holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.rounded_button_light_unselected)
        holder.versionText.setTextColor(ContextCompat.getColor(context, R.color.learn_button_text_color))
        holder.arrow.visibility = visibility
    }

    /**
     * A non-null instrument is written into every kept summary first. If selectedVersion is not in
     * the list by equals, it replaces the entry at selectedPos and the highlight stays on that
     * slot. Otherwise selection moves to its first matching index. Either way every cell is
     * rebound.
     */
    fun selectVersion(selectedVersion: CifraSummary, instrument: InstrumentType?) {
        if (instrument != null) {
            for (summary in versions) {
                summary.instrument = instrument
            }
        }
        if (!versions.contains(selectedVersion)) {
            versions[selectedPos] = selectedVersion
        } else {
            selectedPos = versions.indexOf(selectedVersion)
        }
        notifyDataSetChanged()
    }

    interface CifraVersionListener {
        fun onVersionSelected(cifraVersion: CifraSummary)
        fun onMoreRequested()
    }
}
