/*
 * A page that lists instrument versions and forwards both the picked version and cancellation to a
 * single ConfigListener. The init block connects the adapter's selection callback to the listener
 * field, inflates the base layout, sets the title text and attaches the adapter to the recycler.
 * Callers supply data through setInstrumentData and register through setListener. A selection made
 * before setListener is dropped, because the listener is still null.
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

class InstrumentConfigListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Page(context, attrs, defStyleAttr) {

    private val adapter = InstrumentVersionAdapter()

    private var listener: ConfigListener? = null

    interface ConfigListener {
        fun onVersionSelected(instrument: InstrumentType, version: CifraSummary)
        fun onCancel()
    }

    override fun cancel() {
        listener?.onCancel()
    }

    /**
     * Passes the current instrument and version along with the list, then refreshes every row.
     */
    fun setInstrumentData(instrumentVersions: List<Pair<InstrumentType, List<CifraSummary>>>, instrumentSelected: InstrumentType, versionSelected: CifraSummary) {
        adapter.setInstrumentVersions(instrumentVersions, instrumentSelected, versionSelected)
        adapter.notifyDataSetChanged()
    }

    fun setListener(listener: ConfigListener) {
        this.listener = listener
    }

    init {
        // Reads the listener field at call time, so a later setListener still takes effect.
        adapter.setListener(object : InstrumentVersionAdapter.OnVersionSelectedListener {
            override fun onVersionSelected(instrument: InstrumentType, version: CifraSummary) {
                listener?.onVersionSelected(instrument, version)
            }
        })
        View.inflate(context, R.layout.cifra_config_list_base_layout, this)

        // The !! throws if the inflated layout lacks this id.
        findViewById<TitleH1ComponentView>(R.id.config_list_base_title)!!.apply {
            setText(CifraClubApp.appContext.getString(R.string.cifra_config_version))
        }

        findViewById<RecyclerView>(R.id.config_list_base_recycler)!!.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@InstrumentConfigListView.adapter
        }
    }
}
