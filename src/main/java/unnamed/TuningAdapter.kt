package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The tunings an instrument can take, one checked row each; the current one is checked. */
class TuningAdapter : RecyclerView.Adapter<TuningAdapter.TuningViewHolder>() {
    interface Listener {
        fun onTuningSelected(tuning: Tuning)
    }

    class TuningViewHolder(internal val view: CheckedTextComponent) : RecyclerView.ViewHolder(view)

    private var listener: Listener? = null
    private var tunings: List<Tuning> = emptyList()
    private var selectedTuning: Tuning? = null

    fun update(tunings: List<Tuning>, selectedTuning: Tuning) {
        this.tunings = tunings
        this.selectedTuning = selectedTuning
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TuningViewHolder(CheckedTextComponent(parent.context))

    override fun onBindViewHolder(holder: TuningViewHolder, position: Int) {
        val tuning = tunings[position]
        with(holder.view) {
            setTitleText(tuning.tuningName)
            setChecked(tuning == selectedTuning)
            setOnClickListener {
                selectedTuning = tuning
                listener?.onTuningSelected(tuning)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = tunings.size
}
