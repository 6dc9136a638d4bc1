/*
 * Shows one chord as a keyboard diagram under a title, inside a selectable frame. The init block
 * inflates the layout and looks up its four child views. setChord swaps a new ChordKeyboardView
 * into the frame and sets the title. setHighlight and setTextAndShapeVisible toggle the selection
 * shape and title styling. alignToKeyboardGrid sets fixed width and margin layout parameters.
 * Vertical scrolling is always reported as impossible.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fennenex.cifraclub.R

public class ChordKeyboardView2 constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var chordRepresentation: ChordInstrumentInfo
        internal set

    private val upperTextContainer: ViewGroup
    private val upperText: TextView
    private val chordSelectorShapeView: ImageView
    private val core: FrameLayout

    init {
        // Inflating with this as root attaches the layout's children here, so it must come before
        // the lookups; each !! throws if the layout lacks that id.
        View.inflate(context, R.layout.chord_view_keyboard, this)
        upperTextContainer   = findViewById<ViewGroup>(R.id.upperTextContainer)!!
        upperText            = findViewById<TextView>(R.id.upperText)!!
        chordSelectorShapeView = findViewById<ImageView>(R.id.chord_selector_shape_view)!!
        core                 = findViewById<FrameLayout>(R.id.core)!!
    }

    fun setTextAndShapeVisible(isVisible: Boolean) {
        upperText.setVisible(isVisible)
        chordSelectorShapeView.setVisible(isVisible)
    }

    fun alignToKeyboardGrid() {
        // The margin is the grid padding minus the capo box offset, truncated by toInt; for
        // example, 20.0 minus 4.5 gives 15.5, which becomes 15.
        val leftMargin = (resources.getDimension(R.dimen.chord_view_grid_left_padding) - resources.getDimension(R.dimen.chord_view_capo_black_box_offset)).toInt()
        layoutParams = LayoutParams(resources.getDimension(R.dimen.chord_view_width_for_teclado).toInt(), LayoutParams.WRAP_CONTENT).also { params ->
            params.leftMargin = leftMargin
        }
    }

    /**
     * Returns false in every direction, so a parent never sees this view as vertically scrollable.
     */
    override fun canScrollVertically(direction: Int): Boolean = false

    fun setChord(chordRepresentation: ChordInstrumentInfo) {
        val keyboardView = ChordKeyboardView(context)
        keyboardView.setChordRepresentation(chordRepresentation)
        // Clearing first keeps only one keyboard in the frame; repeated setChord calls would
        // otherwise stack diagrams.
        core.removeAllViews()
        core.addView(keyboardView)
        upperText.text = chordRepresentation.titleName
    }

    fun setHighlight(isSelected: Boolean) {
        chordSelectorShapeView.setVisible(isSelected)
        // When deselected, the background is removed entirely rather than reset to another
        // drawable.
        if (isSelected) upperTextContainer.setBackgroundResource(R.drawable.chord_selected_text_shape) else upperTextContainer.background = null
    }
}
