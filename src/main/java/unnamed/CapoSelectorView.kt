package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.components.TitleH1ComponentView

/** The capo picker of the chord sheet: one checked row per capo position. */
class CapoSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onShow()
        fun onCapoSelected(capo: CapoPosition)
    }

    private val adapter = CapoAdapter()
    private var listener: Listener? = null

    init {
        View.inflate(context, R.layout.cifra_config_list_base_layout, this)
        findViewById<TitleH1ComponentView>(R.id.config_list_base_title)!!.setText(context.getString(R.string.sheet_capo))
        findViewById<RecyclerView>(R.id.config_list_base_recycler)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CapoSelectorView.adapter
        }
        adapter.setCapoRange(CapoPosition.values().toList())
        adapter.setOnCapoSelectedListener(object : CapoAdapter.OnCapoSelectedListener {
            override fun onCapoSelected(capo: CapoPosition) {
                listener?.onCapoSelected(capo)
            }
        })
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setSelectedCapo(capo: CapoPosition) {
        adapter.setSelectedCapo(capo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listener?.onShow()
    }
}
