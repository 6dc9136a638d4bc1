package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.components.TitleH1ComponentView

/** A chord of the sheet in detail: its name and every shape the instrument has for it. */
class ChordDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onShow()
        fun onCloseClick()
    }

    private var listener: Listener? = null
    private val title = TitleH1ComponentView(context)
    private val shapes = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(HorizontalScrollView(context).apply { addView(shapes) })
        addView(Button(context).apply {
            setText(R.string.sheet_close_button)
            setOnClickListener { listener?.onCloseClick() }
        })
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setChord(chord: ChordInstrumentInfo, chordManager: InstrumentChordsManager) {
        val name = chord.getDefaultName().orEmpty()
        title.setText(name)
        shapes.removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.sheet_chord_detail_size)
        chordManager.getRepresentationsByName(name)?.forEach { shape ->
            shapes.addView(ChordView(context).apply { setStringsInstrumentChord(shape) }, LayoutParams(size, size))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listener?.onShow()
    }
}
