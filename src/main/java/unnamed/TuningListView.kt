/*
 * A page listing tunings with the current one given to the adapter, which reports picks and
 * closing to a listener. Construction inflates the shared config list layout, sets the title and
 * attaches the adapter to a RecyclerView. Adapter picks go to whichever listener is set at that
 * moment.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.components.TitleH1ComponentView

class TuningListView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Page(context, attrs, defStyleAttr) {
    /**
     * Null until setListener is called, so picks and close calls before then are dropped.
     */
    private var listener: TuningListener? = null
    private val adapter: TuningAdapter = TuningAdapter()

    interface TuningListener {
        fun onTuningSelected(tuning: Tuning)
        fun onClose()
    }

    fun setTunings(tunings: List<Tuning>, selectedTuning: Tuning) {
        adapter.update(tunings, selectedTuning)
    }

    /**
     * Closing is only reported to the listener; nothing is removed from the view here.
     */
    override fun close() {
        listener?.onClose()
    }

    fun setListener(listener: TuningListener) {
        this.listener = listener
    }

    init {
        View.inflate(context, R.layout.cifra_config_list_base_layout, this)
        // A layout missing this id makes construction throw because of the non-null assertion.
        findViewById<TitleH1ComponentView>(R.id.config_list_base_title)!!
            .setText(CifraClubApp.appContext.getString(R.string.cifra_config_tuning))
        val configListRecycler: RecyclerView =
            findViewById<RecyclerView>(R.id.config_list_base_recycler)!!
        configListRecycler.layoutManager = LinearLayoutManager(context)
        configListRecycler.adapter = adapter
        adapter.setListener(object : TuningAdapter.Listener {
            override fun onTuningSelected(tuning: Tuning) {
                listener?.onTuningSelected(tuning)
            }
        })
    }
}
